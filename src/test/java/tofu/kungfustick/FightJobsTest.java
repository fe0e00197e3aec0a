package tofu.kungfustick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sprite.RegionImage;
import tofu.kungfustick.animation.AnimationFrame;
import tofu.kungfustick.animation.DaoAnimations;
import tofu.kungfustick.animation.QuanAnimations;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.enemy.Brawler;
import tofu.kungfustick.enemy.Player;
import tofu.kungfustick.enemy.SkillMenu;
import tofu.kungfustick.item.ItemDrop;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;
import tofu.kungfustick.spawner.Spawner;

/** A fight through the HUD's controls, the weapon switch, the back key in a fight; the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FightJobsTest {

    static int health(Object fighter) {
        return Math.round(((Number) Play.get(fighter, "health")).floatValue());
    }

    @SuppressWarnings("unchecked")
    static List<Brawler> enemies(LevelScreen l) {
        return new ArrayList<>((List<Brawler>) l.enemies);
    }

    @Test
    public void fight() {
        Play p = Play.start(1);
        LevelScreen l = p.level();
        Player hero = l.hero;
        assertTrue(p.game.labels().containsAll(List.of("0", "Bangkok", "Health", "Rage", "500")));
        assertEquals(120, Play.width(l, "healthBar"), 0);
        assertEquals(0, Play.width(l, "rageBar"), 0);
        assertFalse(Play.visible(l, "spinButton"));

        // The joystick runs the hero at 150 px/s, the camera with him and the back layer at 0.3 of his speed.
        Actor back = (Actor) Play.get(Play.get(l, "backdrop"), "backA");
        float x = hero.getX(), camera = l.stage.getCamera().position.x, backX = back.getX();
        p.stick(-60);
        p.game.seconds(0.5f);
        assertEquals(Player.MOVE_LEFT, hero.state);
        assertFalse(hero.facingRight);
        assertEquals(-75 - 35, hero.getX() - x, 4); // 35 px turning shift
        assertEquals(-75, l.stage.getCamera().position.x - camera, 4);
        assertEquals(-22.5, back.getX() - backX, 2);
        p.stick(60);
        p.game.seconds(0.5f);
        assertEquals(Player.MOVE_RIGHT, hero.state);
        p.release();
        assertEquals(Player.LOOK_RIGHT, hero.state);

        // The first wave walks up; each tap plays (or queues) the next of quan tier 1's three steps; hits take 8 and
        // give 16 rage; enemies recoil, the finisher knocks down, the killed fall and go, paying exp into the coins.
        Map<Brawler, Integer> hp = new IdentityHashMap<>();
        Set<Integer> states = new TreeSet<>(), steps = new TreeSet<>();
        int exp = GamePrefs.getExp();
        assertTrue(p.until(() -> {
            for (Brawler b : enemies(l)) {
                if (health(b) < hp.getOrDefault(b, 100)) states.add((Integer) Play.get(b, "state"));
                hp.put(b, health(b));
            }
            steps.add(hero.comboIndex);
            return GamePrefs.getExp() > exp && health(hero) < 500;
        }, 40, () -> p.tap(Play.FIRE)));
        int damage = 0;
        for (int h : hp.values()) {
            assertEquals(0, (100 - h) % 8);
            damage += 100 - h;
        }
        assertEquals(2 * damage, hero.getRage(), 0);
        assertEquals(0, (500 - health(hero)) % WeaponTable.weaponLevel(1, 1).getAttack()); // stage 1: level 1 enemies
        assertEquals(0, (GamePrefs.getExp() - exp) % WeaponTable.weaponLevel(4, 1).getAttack());
        assertEquals(Set.of(0, 1, 2), steps);
        for (int[] pair : new int[][] {{9, 10}, {7, 8}, {13, 14}}) // recoil, knockdown, fall
            assertTrue(states.toString(), states.contains(pair[0]) || states.contains(pair[1]));
        assertTrue(hp.keySet().stream().anyMatch(b -> !l.enemies.contains(b)));
        assertTrue(p.game.labels().contains("" + GamePrefs.getExp()));
        assertEquals(120f * health(hero) / 500, Play.width(l, "healthBar"), 0.01);
        assertEquals(120f * hero.getRage() / 1000, Play.width(l, "rageBar"), 0.01);

        // Running on past one screen brings the next wave 240 px ahead of the hero.
        float wave = l.nextWaveX;
        p.stick(60);
        assertTrue(p.until(() -> l.nextWaveX != wave, 20, null));
        assertTrue(enemies(l).stream().anyMatch(b -> b.getX() == hero.getX() + 240 && !hp.containsKey(b)));
        p.release();

        // Full rage shows the ultimate; it kills every enemy on the screen and empties the rage.
        hero.addRage(1000);
        p.game.frames(1);
        assertTrue(Play.visible(l, "spinButton"));
        List<Brawler> all = enemies(l);
        p.tap(Play.ULTIMATE);
        assertEquals(0, hero.getRage(), 0);
        assertFalse(Play.visible(l, "spinButton"));
        assertTrue(p.until(() -> l.enemies.isEmpty(), 10, null));
        for (Brawler b : all) assertTrue(health(b) <= 0);
    }

    @Test
    public void weaponSwitch() {
        Play p = Play.start(1, 1, 1, 0, 0, 0); // quan and dao owned
        LevelScreen l = p.level();
        SkillMenu menu = (SkillMenu) Play.get(l, "skillMenu");
        RegionImage button = (RegionImage) Play.get(l, "weaponButton");
        p.tap(Play.WEAPON);
        p.game.frames(2);
        assertTrue(menu.open);
        assertEquals(-10, menu.getX(), 0);
        assertEquals(0, menu.getY(), 0);

        // An owned weapon (dao, second icon) becomes the hero's: its button, animations and damage.
        p.game.tap(185, 118).seconds(0.5f);
        assertFalse(menu.open);
        assertEquals(2, GameSettings.selectedCharacter);
        assertSame(l.getUiAtlas().findRegion("dao"), Play.get(button, "region"));
        assertTrue(p.until(() -> l.hero.state == Player.LOOK_RIGHT, 5, null));
        assertSame(DaoAnimations.getWaitingSprite().getAnimation(), l.hero.animation);
        Brawler enemy = enemies(l).get(0);
        assertTrue(p.until(() -> health(enemy) < 100, 30, () -> p.tap(Play.FIRE)));
        assertEquals(100 - WeaponTable.weaponLevel(1, 2).getAttack(), health(enemy));

        // A locked one (gun, fifth icon) opens the upgrade panel and freezes the fight until it closes.
        assertTrue(p.until(() -> l.hero.velocity == 0, 5, null));
        p.tap(Play.WEAPON);
        p.game.frames(2).tap(320, 118).seconds(0.5f);
        assertEquals(2, l.state);
        assertSame(l.stage2, l.menu.getStage());
        assertEquals(2, GameSettings.selectedCharacter);
        float[] xs = {l.hero.getX(), enemy.getX(), enemy.stateTime};
        p.until(() -> false, 1, null);
        assertArrayEquals(xs, new float[] {l.hero.getX(), enemy.getX(), enemy.stateTime}, 0);
        p.tap(Play.PANEL_CLOSE);
        assertEquals(1, l.state);
        assertEquals(null, l.menu.getStage());
        // The HUD's upgrade button opens the same panel.
        p.tap(Play.UPGRADE);
        p.game.frames(2);
        assertEquals(2, l.state);
        p.tap(Play.PANEL_CLOSE);
        assertEquals(1, l.state);
    }

    @Test
    public void backKey() {
        Play p = Play.start(1);
        p.game.back();
        assertEquals("MenuScreen", p.game.screen());
        p.game.tap(40, 60).frames(2);
        LevelScreen l = p.level();
        p.toBoss(1);
        assertEquals(4, l.state);
        p.game.back();
        assertEquals("MenuScreen", p.game.screen());
        // Not over the end overlay (state 3).
        p.game.tap(40, 60).frames(2);
        p.level().hero.takeDamage(false, 500);
        assertEquals(3, p.level().state);
        p.game.back();
        assertEquals("LevelScreen", p.game.screen());
    }

    /** An enemy on the hero's right strikes facing left: its blow's box is the left-facing strike's, where it shows. */
    @Test
    public void strikeFromTheRight() {
        Play p = Play.start(1);
        Brawler enemy = enemies(p.level()).get(0);
        assertTrue(p.until(() -> (Integer) Play.get(enemy, "state") % 12 == 4, 20, null)); // strike 4 or 16
        AnimationFrame strike = (AnimationFrame) QuanAnimations.getLeftSprites(1).get((Integer) Play.get(enemy, "state") / 16);
        p.game.frames(1);
        assertEquals(enemy.getX() + strike.mirrorSize.x, enemy.attackBox.x, 0);
        assertEquals(strike.mirrorPos.x, enemy.attackBox.width, 0);
    }

    /** The rules under the fight: enemy hits by type, pickups (rage and health caps), waves, combo length by tier. */
    @Test
    public void fightRules() {
        Play p = Play.start(1);
        LevelScreen l = p.level();
        Player hero = l.hero;
        // Regular hit (19): recoil if it leaves health, else a fall; finisher (17): knockdown, else a fall; 18: a fall.
        int[][] cases = {{19, 8, 92, 10}, {19, 100, 0, 13}, {17, 8, 92, 7}, {17, 100, 0, 13}, {18, 100, 0, 13}};
        for (int[] c : cases) {
            Brawler b = new Brawler(l.getUiAtlas(), l, 1);
            b.onHit(false, c[0], 1, c[1]);
            assertEquals(c[2], health(b));
            assertEquals(c[3], Play.get(b, "state"));
        }
        // Pickups, used up when walked on: the heart heals 100 up to 500, the rage item adds 100 up to 1000.
        for (int[] c : new int[][] {{0, 450, 500}, {0, 300, 400}, {1, 950, 1000}, {1, 0, 100}}) {
            hero.restoreHealth();
            hero.resetRage();
            if (c[0] == 0) hero.takeDamage(false, 500 - c[1]);
            else hero.addRage(c[1]);
            ItemDrop item = new ItemDrop(l.getUiAtlas(), l, (byte) c[0]);
            item.setPosition(hero.bodyRect.x, hero.bodyRect.y);
            item.bounds.set(item.getX(), item.getY(), item.getWidth(), item.getHeight());
            l.stage.addActor(item);
            p.game.frames(2);
            assertEquals(null, item.getStage());
            assertEquals(c[2], c[0] == 0 ? health(hero) : Math.round(hero.getRage()));
        }
        // Waves: 1 to 3 enemies (by a roll of 1..10 plus the stage: under 4, under 7, else) 240 px ahead of the
        // hero and 40 px apart; the first of level 1..stage, the others stage - first + 1.
        for (int stage : new int[] {1, 5}) {
            Set<Integer> sizes = new TreeSet<>();
            for (int i = 0; i < 100; i++) {
                l.enemies.clear();
                Spawner.spawnEnemies(l, stage);
                List<Brawler> wave = enemies(l);
                sizes.add(wave.size());
                int first = (Integer) Play.get(wave.get(0), "level");
                assertTrue(first >= 1 && first <= stage);
                for (int k = 0; k < wave.size(); k++) {
                    assertEquals(hero.getX() + 240 + 40 * k, wave.get(k).getX(), 0);
                    assertEquals(k == 0 ? first : stage - first + 1, Play.get(wave.get(k), "level"));
                    wave.get(k).remove();
                }
            }
            assertEquals(stage == 1 ? Set.of(1, 2, 3) : Set.of(2, 3), sizes);
        }
        // Steps per tier for quan: 3, 4, 7, 11.
        int[] steps = {3, 4, 7, 11};
        for (int tier = 1; tier <= 4; tier++) assertEquals(steps[tier - 1], QuanAnimations.getRightSprites(tier).size());
    }
}
