package tofu.kungfustick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tofu.kungfustick.config.Layout;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;

/** A won stage and its dialog; a lost fight, the lives and the revive popup. */
@RunWith(RobolectricTestRunner.class)
public class EndJobsTest {

    static float health(LevelScreen l) {
        return (Float) Play.get(l.hero, "health");
    }

    static boolean shown(LevelScreen l, String actor) {
        return ((Actor) Play.get(l, actor)).getStage() == l.stage2;
    }

    static String text(LevelScreen l, String label) {
        return ((Label) Play.get(l, label)).getText().toString();
    }

    /** The overlay's result image ("end" 4 victory, 5 defeat) shows after 4 s; the next step at 5 s. */
    static void assertOverlay(Play p, int image) {
        LevelScreen l = p.level();
        assertEquals(3, l.state);
        assertTrue(shown(l, "endDialog"));
        p.game.seconds(4.5f);
        Object result = Play.get(Play.get(l, "endDialog"), "endImage");
        assertSame(l.getUiAtlas().findRegion("end", image), Play.get(result, "region"));
        assertTrue(((Actor) result).getStage() == l.stage2);
        p.game.seconds(1.5f);
    }

    /** Takes the stage's boss to its last point (placed) and fights it until the stage ends. */
    static void win(Play p, int stage) {
        LevelScreen l = p.level();
        p.toBoss(stage);
        l.boss.health = 1;
        assertTrue(p.until(() -> l.state == 3, 40, () -> {
            l.hero.restoreHealth();
            p.fightBoss();
        }));
        p.release();
    }

    @Test
    public void win() {
        Play p = Play.start(1);
        win(p, 1);
        assertOverlay(p, 4);
        LevelScreen l = p.level();
        assertTrue(shown(l, "accomplishedDialog"));
        assertFalse(shown(l, "revivePopup"));
        assertTrue(p.game.labels().containsAll(List.of("Accomplished", "Next", "Menu")));
        // Next saves the next level and opens it.
        p.game.seconds(1);
        p.tap(Play.NEXT);
        assertEquals(2, GamePrefs.getLevel());
        assertEquals(2, Layout.progress);
        assertTrue(p.level() != l);
        assertTrue(p.game.labels().contains("Manila"));
        // Menu saves the next level and returns to the menu.
        win(p, 2);
        p.game.seconds(7);
        p.tap(Play.MENU);
        assertEquals("MenuScreen", p.game.screen());
        assertEquals(3, GamePrefs.getLevel());
        assertEquals(3, Layout.progress);
    }

    @Test
    public void lose() {
        Play p = Play.start(1);
        LevelScreen l = p.level();
        // Without lives, the last blow (an enemy's, after a blow that leaves 5) ends the fight in the defeat
        // overlay, then the revive popup (not the level's Accomplished dialog).
        l.hero.takeDamage(false, 495);
        assertTrue(p.until(() -> l.state == 3, 30, null));
        assertEquals(0, health(l), 0);
        assertOverlay(p, 5);
        assertTrue(shown(l, "revivePopup"));
        assertFalse(shown(l, "accomplishedDialog"));
        assertTrue(p.game.labels().contains("Revive and go on for 10000 Exp?"));
        // Short of 10000 coins, OK opens the upgrade panel; the fight stays frozen until it closes, then goes on.
        p.game.seconds(1);
        p.tap(Play.OK);
        assertEquals(2, l.state);
        assertTrue(shown(l, "menu"));
        assertFalse(shown(l, "revivePopup"));
        assertFalse(shown(l, "endDialog"));
        p.tap(Play.PANEL_CLOSE);
        assertEquals(1, l.state);
        // With 10000 coins (bought meanwhile), OK buys a life and the fight goes on at full health.
        GamePrefs.setExp(10500);
        assertTrue(p.until(() -> l.state == 3, 30, null));
        p.game.seconds(7);
        // The enemies leave first, so that no blow lands in the frame that revives.
        for (Object b : l.enemies) ((Actor) b).remove();
        l.enemies.clear();
        p.tap(Play.OK);
        assertEquals(1, l.state);
        assertEquals(500, health(l), 0);
        assertEquals(500, GamePrefs.getExp());
        assertEquals("1", text(l, "lifeCountLabel"));
        assertEquals("500", text(l, "coinLabel"));
        assertFalse(shown(l, "revivePopup"));
        assertFalse(shown(l, "endDialog"));
        // With a life left, a death spends it and refills health.
        l.hero.takeDamage(false, 500);
        assertEquals(1, l.state);
        assertEquals(500, health(l), 0);
        assertEquals("0", text(l, "lifeCountLabel"));
        // Cancel on the popup returns to the menu.
        l.hero.takeDamage(false, 500);
        p.game.seconds(7);
        p.tap(Play.CANCEL);
        assertEquals("MenuScreen", p.game.screen());
    }
}
