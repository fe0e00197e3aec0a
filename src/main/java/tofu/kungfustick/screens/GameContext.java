/*
 * Holds one shared GameContext with the game and its screens, creating each screen lazily on first
 * request and reusing it after that. game is not created here, so it must be set before anything
 * reads it, such as the StoryScreen constructor. Setting a screen field back to null makes the
 * next getter build a new one, which StoryScreen does for itself.
 */
package tofu.kungfustick.screens;

import tofu.kungfustick.MainGame;

public final class GameContext {

    public static GameContext instance;

    public MainGame game;

    public LevelScreen gameScreen;

    public SplashScreen splashScreen;

    public MenuScreen menuScreen;

    public OptionsScreen optionsScreen;

    /**
     * Holds the screen returned by getWeaponUpgradeScreen.
     */
    public WeaponUpgradeScreen options;

    public TechUpgradeScreen techUpgradeScreen;

    public StoryScreen storyScreen;

    public MoreGamesScreen moreGamesScreen;

    /**
     * Builds the instance on the first call, with no locking.
     */
    public static GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }

        return instance;
    }

    public final LevelScreen getGameScreen() {
        if (gameScreen == null) {
            gameScreen = new LevelScreen();
        }

        return gameScreen;
    }

    public final MenuScreen getMenuScreen() {
        if (menuScreen == null) {
            menuScreen = new MenuScreen();
        }

        return menuScreen;
    }

    public final OptionsScreen getOptionsScreen() {
        if (optionsScreen == null) {
            optionsScreen = new OptionsScreen();
        }

        return optionsScreen;
    }

    public final WeaponUpgradeScreen getWeaponUpgradeScreen() {
        if (options == null) {
            options = new WeaponUpgradeScreen();
        }

        return options;
    }

    public final StoryScreen getStoryScreen() {
        if (storyScreen == null) {
            storyScreen = new StoryScreen();
        }

        return storyScreen;
    }

    public final MoreGamesScreen getMoreGameScreen() {
        if (moreGamesScreen == null) {
            moreGamesScreen = new MoreGamesScreen();
        }

        return moreGamesScreen;
    }
}
