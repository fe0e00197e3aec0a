package tofu.kungfustick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sprite.AnimatedImage;
import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.WeaponUpgradeScreen;
import tofu.kungfustick.ui.ResultPopup;
import tofu.kungfustick.ui.WeaponUpgradeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Weapon upgrade screen, tech upgrade, buying exp: from MainActivity, Upgrade on the menu. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {
    /** Where a tap lands on each weapon row's button (slot 1 on top), on the screen and on the in-game panel. */
    static final float ROW_X = 190;
    static final float[] ROW_Y = {214, 169, 124, 79, 35};

    @After
    public void unpaid() {
        IabHelper.setAnswerPaid(false);
    }

    /** Starts MainActivity as a new app process would and plays it to the menu. */
    static GameDriver toMenu() {
        GameDriver game = StartJobsTest.toMoreGames();
        game.tap(360, 160);
        assertTrue(game.waitFor("StoryScreen", 30));
        game.seconds(1.5f).tap(240, 160);
        assertTrue(game.waitFor("MenuScreen", 30));
        return game;
    }

    static GameDriver toUpgrade(GameDriver game) {
        game.tap(150, 290);
        assertTrue(game.waitFor("WeaponUpgradeScreen", 5));
        return game;
    }

    /** Taps the button of a weapon row and lets its release animation run the upgrade. */
    static void tapRow(GameDriver game, int slot) {
        game.tap(ROW_X, ROW_Y[slot - 1]).seconds(0.5f);
    }

    /** The visible texts of a weapon row with their colours, e.g. "Level:1/white 500/red". */
    static String row(Group parent, int slot) {
        StringBuilder s = new StringBuilder();
        for (Actor item : parent.getChildren())
            if (item instanceof WeaponUpgradeItem && item.getY() == new float[] {192, 147, 102, 57, 13}[slot - 1])
                for (Actor a : ((Group) item).getChildren())
                    if (a instanceof Label && a.isVisible())
                        s.append(s.length() == 0 ? "" : " ").append(((Label) a).getText()).append('/').append(colour(a.getColor()));
        return s.toString();
    }

    static String row(GameDriver game, int slot) {
        return row(game.stages().get(0).getRoot(), slot);
    }

    static String colour(Color c) {
        return c.equals(Color.RED) ? "red" : c.equals(Color.GRAY) ? "gray" : c.equals(Color.ORANGE) ? "orange" : c.equals(Color.WHITE) ? "white" : c.toString();
    }

    /** The buy-exp events sent to analytics so far. */
    static int buyExpEvents(GameDriver game) {
        int n = 0;
        for (Map<String, String> hit : EasyTracker.getInstance(game.activity).hits)
            if ("event".equals(hit.get("&t")) && "BuyExp_Screen".equals(hit.get("&ec")) && "BuyExp".equals(hit.get("&ea")) && "BuyExp".equals(hit.get("&el"))) n++;
        return n;
    }

    static WeaponUpgradeScreen upgradeScreen(GameDriver game) {
        return (WeaponUpgradeScreen) game.currentScreen();
    }

    /** Five rows with tier, attack, combo and next cost; a row with exp enough opens the tech screen, one short of exp the purchase prompt; Close and back lead to the menu. */
    @Test
    public void weaponUpgradeScreen() {
        GameDriver game = toUpgrade(toMenu());
        assertTrue(game.labels().contains("Exp:500"));
        assertEquals("Level:1/red Attack:8/red Combo:4/red 500/red", row(game, 1));
        assertEquals("Level:0/gray 1400/gray Unlock/orange", row(game, 2));
        assertEquals("Level:0/gray 2300/gray Unlock/orange", row(game, 3));
        assertEquals("Level:0/gray 3300/gray Unlock/orange", row(game, 4));
        assertEquals("Level:0/gray 4800/gray Unlock/orange", row(game, 5));

        int events = buyExpEvents(game);
        tapRow(game, 2);
        assertEquals("WeaponUpgradeScreen", game.screen());
        assertEquals(events + 1, buyExpEvents(game));

        tapRow(game, 1);
        assertEquals("TechUpgradeScreen", game.screen());
        game.back().seconds(0.5f);
        assertEquals("TechUpgradeScreen", game.screen());

        game.tap(405, 37);
        assertTrue(game.waitFor("WeaponUpgradeScreen", 1));
        game.tap(455, 298);
        assertTrue(game.waitFor("MenuScreen", 1));
        assertNull(GameContext.getInstance().options);
        toUpgrade(game).back();
        assertEquals("MenuScreen", game.screen());
    }

    /** The tech screen shows the next tier and plays its moves; Upgrade pays and raises the tier, Cancel changes nothing; both lead to a fresh upgrade screen. */
    @Test
    public void techUpgrade() {
        GameDriver game = toUpgrade(toMenu());
        WeaponUpgradeScreen before = upgradeScreen(game);
        tapRow(game, 1);
        assertEquals("TechUpgradeScreen", game.screen());
        assertEquals("[Technology, Next Lv:, 2, Attack, :8, Combo:, 6, Upgrade, Cancel]", game.labels().toString());

        List<Animation> moves = new ArrayList<>();
        for (int i = 0; i < CharacterAnimationRouter.getAttackFramesForCharacter(2, 1).size(); i++)
            moves.add(CharacterAnimationRouter.getAttackFramesForCharacter(2, 1).get(i).getAnimation());
        AnimatedImage preview = null;
        for (Actor a : game.stages().get(0).getActors()) if (a instanceof AnimatedImage) preview = (AnimatedImage) a;
        List<Animation> played = new ArrayList<>();
        for (int f = 0; f < 60 * 20 && played.size() <= moves.size(); f++) {
            if (played.isEmpty() || played.get(played.size() - 1) != preview.animation) played.add(preview.animation);
            game.frames(1);
        }
        // The preview cycles through every move of tier 2 in order (it began while the row's tap settled).
        int first = moves.indexOf(played.get(0));
        for (int i = 0; i <= moves.size(); i++) assertEquals(moves.get((first + i) % moves.size()), played.get(i));

        game.tap(405, 37);
        assertTrue(game.waitFor("WeaponUpgradeScreen", 1));
        assertNotSame(before, game.currentScreen());
        assertEquals("Level:1/red Attack:8/red Combo:4/red 500/red", row(game, 1));
        assertEquals(500, GamePrefs.getExp());

        tapRow(game, 1);
        game.tap(75, 37);
        assertTrue(game.waitFor("WeaponUpgradeScreen", 1));
        assertEquals("Level:2/white Attack:8/white Combo:6/white 1500/white", row(game, 1));
        assertTrue(game.labels().contains("Exp:0"));
        assertEquals(0, Gdx.app.getPreferences("tfkungfu").getInteger("exp", -1));
        assertEquals(2, Gdx.app.getPreferences("tfkungfu").getInteger("level1", -1));
    }

    /** The upgrade rules: a locked row is red only when exp is above its cost, an owned one from its cost on; a full weapon shows FULL and ignores taps; unlocking pays tier 1's cost. */
    @Test
    public void rowRules() {
        GameDriver game = toMenu();
        GamePrefs.setExp(3700);
        GamePrefs.setWeaponTier(1, 3);
        GamePrefs.setWeaponTier(5, 4);
        toUpgrade(game);
        assertEquals("Level:3/red Attack:11/red Combo:8/red 2500/red", row(game, 1));
        assertEquals("Level:0/red 1400/red Unlock/orange", row(game, 2));
        assertEquals("Level:0/red 2300/red Unlock/orange", row(game, 3));
        assertEquals("Level:0/red 3300/red Unlock/orange", row(game, 4));
        assertEquals("Level:4/white Attack:33/white Combo:9/white FULL/orange", row(game, 5));

        int events = buyExpEvents(game);
        tapRow(game, 5);
        assertEquals("WeaponUpgradeScreen", game.screen());
        assertEquals(events, buyExpEvents(game));

        tapRow(game, 2);
        assertEquals("[Technology, Next Lv:, 1, Attack, :7, Combo:, 3, Upgrade, Cancel]", game.labels().toString());
        game.tap(75, 37);
        assertTrue(game.waitFor("WeaponUpgradeScreen", 1));
        assertEquals("Level:1/red Attack:7/red Combo:3/red 1400/red", row(game, 2));
        assertEquals("Level:0/gray 2300/gray Unlock/orange", row(game, 3));
        assertEquals("Level:3/white Attack:11/white Combo:8/white 2500/white", row(game, 1));
        assertEquals(2300, GamePrefs.getExp());
    }

    /** get10000Exp starts the purchase and logs it; the stand-in answers unpaid, nothing is credited and the screen is usable again. */
    @Test
    public void buyExpUnpaid() {
        GameDriver game = toUpgrade(toMenu());
        int events = buyExpEvents(game);
        game.tap(160, 260).frames(2);
        assertEquals(events + 1, buyExpEvents(game));
        assertEquals(500, GamePrefs.getExp());
        assertTrue(game.labels().contains("Exp:500"));
        assertFalse(upgradeScreen(game).locked);
        game.tap(160, 260).frames(2);
        assertEquals(events + 2, buyExpEvents(game));
        game.tap(455, 298);
        assertTrue(game.waitFor("MenuScreen", 1));
    }

    /** Paid, 10000 exp are credited and saved, the result popup shows and holds the screen until its OK. */
    @Test
    public void buyExpPaid() {
        GameDriver game = toUpgrade(toMenu());
        IabHelper.setAnswerPaid(true);
        game.tap(160, 260).frames(2);
        IabHelper.setAnswerPaid(false);
        assertEquals(10500, Gdx.app.getPreferences("tfkungfu").getInteger("exp", -1));
        assertTrue(game.labels().contains("Exp:10500"));
        assertTrue(game.labels().contains("Purchase complete: +10000 Exp"));
        ResultPopup popup = upgradeScreen(game).weaponList;
        assertNotNull(popup.getStage());
        assertEquals("Level:0/red 1400/red Unlock/orange", row(game, 2));
        game.tap(455, 298).seconds(0.5f);
        game.back().seconds(0.5f);
        assertEquals("WeaponUpgradeScreen", game.screen());

        game.tap(240, 115);
        assertNull(popup.getStage());
        assertFalse(upgradeScreen(game).locked);
        game.back();
        assertEquals("MenuScreen", game.screen());
    }
}
