package tofu.kungfustick;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tofu.kungfustick.assets.AssetLoader;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.ui.MapButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tofu.kungfustick.StartJobsTest.toMenu;

/** Menu, options, stage choice, saved progress: from the menu reached through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tfkungfu", 0);
    }

    static TextureRegion region(String folder, String name, int index) {
        TextureAtlas atlas = AssetLoader.loader.get("data/hd/" + folder + "/output/FileMoTa.txt", TextureAtlas.class);
        return index < 0 ? atlas.findRegion(name) : atlas.findRegion(name, index);
    }

    /** A field of the game's object (screens and images keep their parts in package-private fields). */
    static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                if (c == Object.class) throw new AssertionError(name);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
    }

    static TextureRegion shown(Object screen, String image) {
        return (TextureRegion) field(field(screen, image), "region");
    }

    static List<MapButton> markers(GameDriver game) {
        List<MapButton> markers = new ArrayList<>();
        for (Actor actor : game.stages().get(0).getActors()) if (actor instanceof MapButton) markers.add((MapButton) actor);
        return markers;
    }

    @Test
    public void menuOpensHelpUpgradeOptionsAndStartAndBackKeyExits() {
        GameDriver game = toMenu();
        Actor help = (Actor) field(game.currentScreen(), "helpBackground");
        game.tap(40, 290); // the Help label
        assertTrue(help.hasParent());
        assertSame(region("MenuScreen", "helpbg_EN", -1), shown(game.currentScreen(), "helpBackground"));
        game.tap(240, 160); // a tap on the overlay closes it
        assertFalse(help.hasParent());
        game.tap(200, 275); // the Upgrade area beside its label
        assertEquals("WeaponUpgradeScreen", game.screen());
        game.back();
        game.tap(300, 290); // the Options label
        assertEquals("OptionsScreen", game.screen());
        game.back();
        assertEquals("MenuScreen", game.screen());
        game.tap(30, 55); // the Start label
        assertEquals("LevelScreen", game.screen());
        game.back(); // during the fight the back key returns to the menu
        assertEquals("MenuScreen", game.screen());
        assertFalse(game.activity.isFinishing());
        game.back().frames(1); // there it exits the app
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void optionsFlipSavedTogglesAndLanguage() {
        GameDriver game = toMenu();
        game.tap(300, 290);
        Object options = game.currentScreen();
        TextureRegion on = region("upgrade", "btnOn", -1), off = region("upgrade", "btnOff", -1);
        // First run: music and sound off, the art drawn from what is saved.
        assertEquals(Map.of("level1", 1), saved().getAll());
        assertSame(off, shown(options, "musicButton"));
        assertSame(off, shown(options, "soundButton"));
        game.tap(290, 215); // music on: the menu music plays
        assertTrue(saved().getBoolean("music", false));
        assertSame(on, shown(options, "musicButton"));
        assertTrue(AudioManager.menuMusic.isPlaying());
        game.tap(290, 152);
        assertTrue(saved().getBoolean("sound", false));
        assertSame(on, shown(options, "soundButton"));
        game.tap(290, 215); // music off stops it
        assertFalse(saved().getBoolean("music", true));
        assertSame(off, shown(options, "musicButton"));
        assertFalse(AudioManager.menuMusic.isPlaying());
        game.tap(320, 92); // the language button
        assertEquals(List.of("Tùy chọn", "Nhạc:", "Âm thanh:", "Ngôn ngữ:"), game.labels());
        assertSame(region("MenuScreen", "Vietnamese", -1), shown(options, "languageButton"));
        game.tap(455, 298).seconds(0.3f); // Close, after its 0.2 s shrink
        assertEquals("MenuScreen", game.screen());
        assertEquals(List.of("Trợ giúp", "Nâng cấp", "Tùy chọn", "Bắt đầu", "Nhiệm vụ 1"), game.labels());
        game.tap(300, 290);
        game.tap(320, 92);
        assertEquals(List.of("Options", "Music:", "Sound:", "Language:"), game.labels());
        assertSame(region("MenuScreen", "English", -1), shown(game.currentScreen(), "languageButton"));
        game.back();
        assertEquals(List.of("Help", "Upgrade", "Options", "Start", "Mission 1"), game.labels());
    }

    @Test
    public void stageChoiceSelectsAMarkerAndStartsThatStage() {
        saved().edit().putInt("level", 4).commit(); // a game saved with stage 4 open
        GameDriver game = toMenu();
        List<MapButton> markers = markers(game);
        assertEquals(4, markers.size());
        for (int i = 0; i < 4; i++) assertEquals(Layout.mapPositionFor(i + 1).x, markers.get(i).getX(), 0);
        assertEquals(4, Layout.progress);
        game.tap(171, 85); // stage 3's marker at (156, 70)
        assertEquals(3, Layout.progress);
        assertSame(region("MenuScreen", "mission", 3), shown(game.currentScreen(), "missionImage"));
        assertEquals("Mission 3", game.labels().get(4));
        Actor blinking = (Actor) field(game.currentScreen(), "mapAnimationActor");
        assertEquals(156, blinking.getX(), 0);
        assertEquals(70, blinking.getY(), 0);
        game.tap(57, 60); // btnStart, beside its label
        assertEquals("LevelScreen", game.screen());
        assertTrue(game.labels().contains("Hanoi"));
    }

    @Test
    @Config(qualifiers = "vi-rVN")
    public void vietnameseDeviceGetsVietnameseTextsAndHelp() {
        GameDriver game = toMenu();
        assertEquals(List.of("Trợ giúp", "Nâng cấp", "Tùy chọn", "Bắt đầu", "Nhiệm vụ 1"), game.labels());
        game.tap(335, 205); // stage 1's marker keeps the label in the game's language
        assertEquals("Nhiệm vụ 1", game.labels().get(4));
        game.tap(40, 290);
        assertSame(region("MenuScreen", "helpbg", -1), shown(game.currentScreen(), "helpBackground"));
    }

    @Test
    public void progressSurvivesARestart() {
        GameDriver game = toMenu();
        assertEquals(Map.of("level1", 1), saved().getAll()); // first run: quan owned, the rest at its defaults
        assertEquals(List.of(1, 500, false, false), List.of(GamePrefs.getLevel(), GamePrefs.getExp(),
                GamePrefs.isSoundEnabled(), GamePrefs.isMusicEnabled()));
        game.tap(160, 290); // Upgrade: quan's next tier costs the 500 exp a first run has
        game.tap(300, 214).seconds(1);
        game.tap(75, 37).seconds(1); // the technique screen's Upgrade
        assertTrue(game.labels().containsAll(List.of("Level:2", "Exp:0")));
        game.back();
        game.tap(300, 290); // Options: music and sound on
        game.tap(290, 215);
        game.tap(290, 152);
        game.back();
        GamePrefs.setLevel(3); // as the Menu button after a won stage 2 saves it
        game.back().frames(1);
        assertTrue(game.activity.isFinishing());
        game.controller.destroy();
        assertEquals(Map.of("level", 3, "level1", 2, "exp", 0, "sound", true, "music", true), saved().getAll());

        GameDriver again = toMenu();
        assertTrue(AudioManager.menuMusic.isPlaying()); // music on: the story started the menu music
        assertEquals("Mission 3", again.labels().get(4));
        assertEquals(3, markers(again).size());
        again.tap(300, 290);
        assertSame(region("upgrade", "btnOn", -1), shown(again.currentScreen(), "musicButton"));
        assertSame(region("upgrade", "btnOn", -1), shown(again.currentScreen(), "soundButton"));
        again.back();
        again.tap(160, 290);
        assertTrue(again.labels().containsAll(List.of("Level:2", "Exp:0")));
    }
}
