/*
 * Adds one, two or three Brawler actors to a level screen's stage and enemy list. The count comes
 * from a random roll plus the level, so higher levels spawn larger groups. Each enemy stands to
 * the right of the hero at the hero's height, and enemy levels are drawn from 1 up to the given
 * level.
 */
package tofu.kungfustick.spawner;

import java.util.Random;

import tofu.kungfustick.enemy.Brawler;
import tofu.kungfustick.screens.LevelScreen;

/** Spawns waves of Brawler enemies with randomized level distribution based on the current level. */
public final class Spawner
{
    /**
     * The level must be at least 1, since Random.nextInt(upper) throws IllegalArgumentException
     * for a bound of 0 or less.
     */
    public static void spawnEnemies(LevelScreen levelScreen, int level)
    {
        int upper = level;
        // The roll is 1 to 10. At level 1, rolls 1–2 give one enemy, 3–5 give two and 6–10 give
        // three. From level 3 upward, roll + upper is at least 4, so a single enemy never spawns.
        int roll = new Random().nextInt(10) + 1;

        if (roll + upper < 4)
        {
            System.err.println("create 1");
            int enemyLevel = new Random().nextInt(upper) + 1;
            Brawler brawler0 = new Brawler(levelScreen.getUiAtlas(), levelScreen, enemyLevel);
            brawler0.setPosition(levelScreen.getHero().getX() + 240.0F, levelScreen.getHero().getY());
            levelScreen.stage.addActor(brawler0);
            levelScreen.enemies.add(brawler0);
        }
        else if (roll + upper < 7)
        {
            System.err.println("create 2");
            int enemyLevel = new Random().nextInt(upper) + 1;
            Brawler brawler0 = new Brawler(levelScreen.getUiAtlas(), levelScreen, enemyLevel);
            brawler0.setPosition(levelScreen.getHero().getX() + 240.0F, levelScreen.getHero().getY());
            // The partner's level mirrors the first across the range, so the two always sum to
            // upper + 1; at level 4, a first enemy of level 1 gets a partner of level 4.
            Brawler brawler1 = new Brawler(levelScreen.getUiAtlas(), levelScreen, upper - enemyLevel + 1);
            // The group starts 240 units right of the hero, and each further enemy stands 40 units
            // right of the one before.
            brawler1.setPosition(brawler0.getX() + 40.0F, levelScreen.getHero().getY());
            levelScreen.stage.addActor(brawler0);
            levelScreen.stage.addActor(brawler1);
            levelScreen.enemies.add(brawler0);
            levelScreen.enemies.add(brawler1);
        }
        else
        {
            System.err.println("create 3");
            int enemyLevel = new Random().nextInt(upper) + 1;
            Brawler brawler0 = new Brawler(levelScreen.getUiAtlas(), levelScreen, enemyLevel);
            brawler0.setPosition(levelScreen.getHero().getX() + 240.0F, levelScreen.getHero().getY());
            Brawler brawler1 = new Brawler(levelScreen.getUiAtlas(), levelScreen, upper - enemyLevel + 1);
            brawler1.setPosition(brawler0.getX() + 40.0F, levelScreen.getHero().getY());
            // The third enemy reuses the mirrored level, so in a group of three the second and
            // third share a level.
            Brawler brawler2 = new Brawler(levelScreen.getUiAtlas(), levelScreen, upper - enemyLevel + 1);
            brawler2.setPosition(brawler1.getX() + 40.0F, levelScreen.getHero().getY());
            levelScreen.stage.addActor(brawler0);
            levelScreen.stage.addActor(brawler1);
            levelScreen.stage.addActor(brawler2);
            levelScreen.enemies.add(brawler0);
            levelScreen.enemies.add(brawler1);
            levelScreen.enemies.add(brawler2);
        }
    }
}
