package tofu.kungfustick.screens;

import tofu.kungfustick.MainGame;

/**
 * Lazily created holder for the game and its screens, shared through one static instance.
 */
public final class GameContext {

    public static GameContext instance;

    public MainGame game;

    public LevelScreen gameScreen;

    public SplashScreen board;

    public MenuScreen profile;

    public OptionsScreen shop;

    public WeaponUpgradeScreen options;

    public TechUpgradeScreen menu;

    public StoryScreen storyScreen;

    public MoreGamesScreen assets;

    /**
     * Not synchronized, so two threads calling this at the same time could each create an
     * instance.
     */
    public static GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }

        return instance;
    }

    /**
     * Each getter builds its screen on first use; setting a field to null makes the next call
     * create a new screen.
     */
    public final LevelScreen getGameScreen() {
        if (gameScreen == null) {
            gameScreen = new LevelScreen();
        }

        return gameScreen;
    }

    public final MenuScreen getProfile() {
        if (profile == null) {
            profile = new MenuScreen();
        }

        return profile;
    }

    public final OptionsScreen getShop() {
        if (shop == null) {
            shop = new OptionsScreen();
        }

        return shop;
    }

    public final WeaponUpgradeScreen getOptions() {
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
        if (assets == null) {
            assets = new MoreGamesScreen();
        }

        return assets;
    }
}
