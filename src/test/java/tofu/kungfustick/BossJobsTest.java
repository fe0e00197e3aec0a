package tofu.kungfustick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.boss.Boss1;
import tofu.kungfustick.boss.Boss2;
import tofu.kungfustick.boss.Boss3;
import tofu.kungfustick.boss.Boss4;
import tofu.kungfustick.boss.Boss5;
import tofu.kungfustick.boss.Combatant;
import tofu.kungfustick.config.Difficulty;
import tofu.kungfustick.config.Region;
import tofu.kungfustick.item.ItemDrop;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;

/** The boss of each stage fought to its death; stage 6's chain of the five bosses. */
@RunWith(RobolectricTestRunner.class)
public class BossJobsTest {
    static final List<Class<?>> BOSSES = List.of(Boss1.class, Boss2.class, Boss3.class, Boss4.class, Boss5.class);

    static float health(Object hero) {
        return (Float) Play.get(hero, "health");
    }

    /** The boss that stage s (or chain step s) brings, with its HP and damage from Difficulty and a full bar. */
    static void assertBoss(LevelScreen l, int s) {
        assertEquals(4, l.state);
        assertSame(BOSSES.get(s - 1), l.boss.getClass());
        assertEquals(Difficulty.forIndex(s).health, l.boss.health, 0);
        assertEquals(Difficulty.forIndex(s).attack, l.boss.attack, 0);
        assertTrue(Play.visible(l, "bossBar"));
        assertEquals(120, Play.width(l, "bossBar"), 0.01);
    }

    @Test
    public void bosses() {
        Play p = Play.start(1);
        for (int s = 1; s <= 5; s++) {
            LevelScreen l = p.level();
            // The boss comes once the hero is more than 199 px past the stage's distance (15..30 screens).
            l.hero.setX(Region.screensToBoss(s) * 480 + 199);
            p.game.frames(1);
            assertEquals(1, l.state);
            assertTrue(AudioManager.levelMusic.isPlaying());
            p.toBoss(s);
            assertBoss(l, s);
            assertTrue(AudioManager.bossMusic.isPlaying());
            assertFalse(AudioManager.levelMusic.isPlaying());
            p.game.frames(2);
            assertTrue(l.enemies.isEmpty());
            Combatant boss = l.boss;
            float max = boss.health;
            if (s == 1) { // the upgrade panel freezes the boss fight too (4 -> 5 -> 4)
                p.tap(Play.UPGRADE);
                p.game.frames(2);
                assertEquals(5, l.state);
                float x = boss.getX();
                p.game.frames(30);
                assertEquals(x, boss.getX(), 0);
                p.tap(Play.PANEL_CLOSE);
                assertEquals(4, l.state);
            }
            // Walk up and fight: the boss strikes the hero, hits wear its bar down and a finisher knocks it down
            // (dropping a heart). The hero's health is refilled before it runs out: this is about the boss.
            boolean[] dropped = {false};
            assertTrue("stage " + s, p.until(() -> {
                for (Actor a : l.stage.getActors()) dropped[0] |= a instanceof ItemDrop;
                return boss.health < max && health(l.hero) < 500 && dropped[0];
            }, 60, () -> {
                if (health(l.hero) < 150) l.hero.restoreHealth();
                p.fightBoss();
            }));
            p.release();
            assertEquals(120 * boss.health / max, Play.width(l, "bossBar"), 0.01);
            if (s == 1) { // knocked down facing right, it gets up (state 5) still facing right
                Boss1 b = (Boss1) boss;
                assertTrue(p.until(() -> b.facingRight && b.readyToAct && !b.inAirAttack, 20,
                        () -> l.hero.setX(b.getX() - 300)));
                b.onHit(2, 1, 0);
                assertTrue(p.until(() -> (int) Play.get(b, "state") == 5, 10, null));
                assertTrue(b.facingRight);
            }
            if (s == 2) { // left of the hero, in range, cooldown over: the difficulty's rate lets it wait (20) at times
                Boss2 b = (Boss2) boss;
                boolean[] waited = {false};
                assertTrue(p.until(() -> {
                    waited[0] |= b.lastAttackTime != 0 && b.vulnerable && !b.busy && (int) Play.get(b, "state") == 20;
                    b.lastAttackTime = 0;
                    b.vulnerable = true;
                    b.busy = false;
                    l.hero.restoreHealth();
                    l.hero.setX(l.hero.getX() + b.getHitBox().x + 40 - l.hero.bodyRect.x);
                    return waited[0];
                }, 5, null));
            }
            if (s == 5) { // a boss that is down takes no hits
                Boss5 b = (Boss5) boss;
                assertTrue(p.until(() -> b.canAct, 20, null));
                b.onHit(2, 1, 0);
                float down = b.health;
                b.onHit(2, 1, 0);
                assertEquals(down, b.health, 0);
            }
            // Low on health (placed), the ultimate finishes it and ends the stage.
            boss.health = 50;
            assertTrue("ultimate " + s, p.until(() -> l.state == 3, 30, () -> {
                if (l.hero.getRage() < 1000 && !l.hero.isAttacking) l.hero.addRage(1000);
                p.tap(Play.ULTIMATE);
            }));
            assertEquals(0, Play.width(l, "bossBar"), 0.01);
            assertFalse(AudioManager.bossMusic.isPlaying());
            p.game.seconds(6);
            assertTrue(p.game.labels().containsAll(List.of("Accomplished", "Next", "Menu")));
            p.tap(Play.NEXT);
            assertEquals(s + 1, GamePrefs.getLevel());
        }
    }

    @Test
    public void stageSix() {
        Play p = Play.start(6);
        LevelScreen l = p.level();
        assertTrue(p.game.labels().contains("Saigon"));
        Combatant[] last = {null};
        for (int s = 1; s <= 5; s++) {
            // Each kill brings the next boss 3 s later.
            assertTrue(p.until(() -> l.boss != last[0], 5, null));
            assertBoss(l, s);
            assertTrue(l.enemies.isEmpty());
            Combatant boss = last[0] = l.boss;
            boss.health = 1;
            final int step = s;
            assertTrue("step " + s, p.until(() -> l.stageIndex > step, 40, () -> {
                l.hero.restoreHealth();
                p.fightBoss();
            }));
            p.release();
            assertEquals(s < 5 ? 4 : 3, l.state);
            // The kill empties its health; a dead boss takes no more hits, so the chain moves on once.
            assertEquals(0, boss.health, 0);
            boss.onHit(2, 100, 0);
            assertEquals(s + 1, l.stageIndex);
        }
        p.game.seconds(6);
        assertTrue(p.game.labels().containsAll(List.of("Accomplished", "Next", "Menu")));
    }
}
