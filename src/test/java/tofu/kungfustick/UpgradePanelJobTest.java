package tofu.kungfustick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.android.trivialdrivesample.util.IabHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.LevelScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tofu.kungfustick.UpgradeJobsTest.buyExpEvents;
import static tofu.kungfustick.UpgradeJobsTest.row;
import static tofu.kungfustick.UpgradeJobsTest.tapRow;
import static tofu.kungfustick.UpgradeJobsTest.toMenu;

/** The fight's WeaponUpgradePanel, from Start on the menu. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePanelJobTest {
    @After
    public void unpaid() {
        IabHelper.setAnswerPaid(false);
    }

    static LevelScreen startFight(GameDriver game) {
        game.tap(40, 60);
        assertTrue(game.waitFor("LevelScreen", 5));
        return GameContext.getInstance().gameScreen;
    }

    static List<Float> enemyXs(LevelScreen fight) {
        List<Float> xs = new ArrayList<>();
        for (Object enemy : fight.enemies) xs.add(((Actor) enemy).getX());
        return xs;
    }

    /** The HUD's upgrade button opens the panel and freezes the fight; a row upgrades on the spot; Close resumes the fight. */
    @Test
    public void upgradePanelFreezesFight() {
        GameDriver game = toMenu();
        LevelScreen fight = startFight(game);
        assertEquals(1, fight.state);
        game.tap(331, 289).seconds(0.2f);
        assertEquals(2, fight.state);
        assertSame(fight.stage2, fight.menu.getStage());
        List<Float> frozen = enemyXs(fight);
        assertFalse(frozen.isEmpty());
        game.seconds(2);
        assertEquals(frozen, enemyXs(fight));

        assertEquals("Level:1/red Attack:8/red Combo:4/red 500/red", row(fight.menu, 1));
        tapRow(game, 1);
        assertEquals("Level:2/white Attack:8/white Combo:6/white 1500/white", row(fight.menu, 1));
        assertEquals(0, GamePrefs.getExp());
        assertEquals(2, GamePrefs.getWeaponTier(1));
        assertTrue(game.labels().contains("Exp:0"));
        assertFalse(game.labels().contains("500"));

        game.tap(455, 298);
        assertEquals(1, fight.state);
        assertNull(fight.menu.getStage());
        game.seconds(0.3f);
        assertNotEquals(frozen, enemyXs(fight));
    }

    /** A locked weapon in the SkillMenu opens the panel in a boss fight (4 to 5 and back); buying exp there; a revive without coins opens it too. */
    @Test
    public void panelFromSkillMenuAndRevive() {
        GameDriver game = toMenu();
        GamePrefs.setLevel(6);
        game.tap(150, 290).tap(455, 298);
        assertTrue(game.waitFor("MenuScreen", 1));
        LevelScreen fight = startFight(game);
        assertEquals(4, fight.state);
        game.tap(230, 50).seconds(0.5f);
        game.tap(185, 118).seconds(0.5f);
        assertEquals(5, fight.state);
        assertSame(fight.stage2, fight.menu.getStage());

        int events = buyExpEvents(game);
        tapRow(game, 2);
        tapRow(game, 2);
        assertEquals(events + 2, buyExpEvents(game));
        assertEquals(500, GamePrefs.getExp());
        IabHelper.setAnswerPaid(true);
        tapRow(game, 2);
        IabHelper.setAnswerPaid(false);
        assertTrue(game.labels().contains("Exp:10500"));
        assertTrue(game.labels().contains("10500"));
        tapRow(game, 2);
        assertEquals("Level:1/red Attack:7/red Combo:3/red 1400/red", row(fight.menu, 2));
        assertEquals(9100, GamePrefs.getExp());

        game.tap(455, 298);
        assertEquals(4, fight.state);
        assertNull(fight.menu.getStage());

        // Knocked out with no lives left, the fight ends (state 3); the revive popup's OK without
        // 10000 coins opens the panel, frozen from the boss fight (5), and closing it resumes it (4).
        fight.hero.takeDamage(false, 1000);
        assertEquals(3, fight.state);
        game.seconds(5.5f);
        fight.onConfirm();
        assertSame(fight.stage2, fight.menu.getStage());
        assertEquals(5, fight.state);
        assertEquals(9100, GamePrefs.getExp());
        game.frames(1).tap(455, 298);
        assertEquals(4, fight.state);
        assertNull(fight.menu.getStage());
    }
}
