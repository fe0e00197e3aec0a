package tofu.kungfustick;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tofu.kungfustick.assets.AssetLoader;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;
import tofu.texture.DecryptingAssetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, more games, story: from MainActivity through the game's first screens. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Starts MainActivity with the game's statics as a new app process has them (one JVM runs every test of a class,
     * and a restart in one test is a new process too).
     */
    static GameDriver launch() {
        GameContext.instance = null;
        AssetLoader.loader = new DecryptingAssetManager();
        GameSettings.selectedCharacter = 1;
        GameDriver game = new GameDriver();
        GamePrefs.prefs = Gdx.app.getPreferences("tfkungfu");
        return game;
    }

    /**
     * Waits for the more-games screen. The assets load on the loader's own thread in real time while frames are
     * drawn as fast as they can be, so the wait is counted in many game seconds.
     */
    static GameDriver toMoreGames() {
        GameDriver game = launch();
        assertTrue(game.waitFor("MoreGamesScreen", 3600));
        return game;
    }

    /** From the start to the menu as a user goes: the main panel, then a touch once the story's first panel is in. */
    static GameDriver toMenu() {
        GameDriver game = toMoreGames();
        game.tap(360, 160);
        game.seconds(1.2f).tap(240, 160);
        assertEquals("MenuScreen", game.screen());
        return game;
    }

    @Test
    public void startReachesTheMenu() {
        GameDriver game = launch();
        game.frames(1);
        assertEquals("SplashScreen", game.screen());
        // The splash atlas is loaded at once; the rest is only queued until the character has slid in.
        assertTrue(AssetLoader.loader.isLoaded("data/hd/splash/output/FileMoTa.txt", TextureAtlas.class));
        assertFalse(AssetLoader.loader.isLoaded("data/hd/story/output/FileMoTa.txt", TextureAtlas.class));
        assertTrue(game.waitFor("MoreGamesScreen", 3600));
        assertEquals(0, AssetLoader.loader.getQueuedAssets());
        assertEquals(1f, AssetLoader.loader.getProgress(), 0);
        game.tap(100, 300); // the background beside the main panel
        assertEquals("MoreGamesScreen", game.screen());
        game.tap(360, 160); // the main panel
        assertEquals("StoryScreen", game.screen());
        // Untouched, the story plays its timeline to the last panel and its labels, then opens the menu.
        game.seconds(9.5f);
        assertEquals("StoryScreen", game.screen());
        assertEquals(List.of("United States", "Bangkok"), game.labels());
        game.seconds(1);
        assertEquals("MenuScreen", game.screen());
        assertEquals(List.of("Help", "Upgrade", "Options", "Start", "Mission 1"), game.labels());
    }

    @Test
    public void moreGamesLinksOpenTheStore() {
        GameDriver game = toMoreGames();
        float[][] taps = {{60, 40}, {60, 120}, {60, 200}, {40, 258}}; // img1, img2, img3 bottom up, then textMore
        String[] urls = {"market://details?id=com.example.gameone", "market://details?id=com.example.gametwo",
                "market://details?id=com.example.gamethree", "market://search?q=pub:Sample Publisher"};
        for (int i = 0; i < taps.length; i++) {
            game.tap(taps[i][0], taps[i][1]);
            Intent opened = shadowOf(game.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(urls[i], opened.getDataString());
        }
        assertNull(shadowOf(game.activity).getNextStartedActivity());
        assertEquals("MoreGamesScreen", game.screen());
        // This screen leaves the back key to Android, which closes the activity.
        game.back();
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void storySkipsOnceTheFirstPanelIsIn() {
        GameDriver game = toMoreGames();
        game.tap(360, 160);
        game.seconds(0.3f).tap(240, 160); // while the first panel slides in a touch does nothing
        assertEquals("StoryScreen", game.screen());
        game.seconds(0.9f).tap(240, 160);
        assertEquals("MenuScreen", game.screen());
    }

    @Test
    @Config(qualifiers = "th-rTH")
    public void storyNamesHomeAsTheOriginOnAThaiDevice() {
        GameDriver game = toMoreGames();
        game.tap(360, 160);
        game.seconds(8);
        assertEquals(List.of("Home", "Bangkok"), game.labels());
    }
}
