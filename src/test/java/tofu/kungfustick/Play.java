package tofu.kungfustick;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import tofu.kungfustick.config.Region;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;

/**
 * Plays a fight for the fight, boss and end tests: reaches the menu, taps Start, works the HUD in the 480x320
 * stage. The game times enemies, bosses and the chain on the wall clock, so until() runs frames at about its pace.
 */
final class Play {
    static final float[] FIRE = {420, 35}, ULTIMATE = {330, 39}, WEAPON = {230, 50}, UPGRADE = {331, 289},
            PANEL_CLOSE = {455, 298}, OK = {165, 115}, CANCEL = {315, 115}, NEXT = {167, 140}, MENU = {312, 140};
    /** The joystick's centre: Touchpad bounds 132x132 at (10, -25). */
    static final float STICK_X = 76, STICK_Y = 41;

    final GameDriver game;
    private boolean held;

    private Play(GameDriver game) {
        this.game = game;
    }

    /**
     * A fresh app as far as the game's statics go, with a saved game's level and weapon tiers, sound and music
     * on; from the menu, Start: the fight of that level.
     */
    static Play start(int level, int... tiers) {
        GameDriver game = StartJobsTest.launch();
        GamePrefs.setLevel(level);
        GamePrefs.setSoundEnabled(true);
        GamePrefs.setMusicEnabled(true);
        for (int w = 1; w <= tiers.length; w++) GamePrefs.setWeaponTier(w, tiers[w - 1]);
        long start = System.currentTimeMillis();
        // The splash waits for the asset loader's thread: bounded by the wall clock, not by game time.
        while (!game.screen().equals("MenuScreen") && System.currentTimeMillis() - start < 60_000) {
            game.frames(1);
            if (game.screen().equals("MoreGamesScreen")) game.seconds(1).tap(360, 160);
            if (game.screen().equals("SplashScreen")) sleep(2);
        }
        assertEquals("MenuScreen", game.screen());
        game.tap(40, 60).frames(2);
        assertEquals("LevelScreen", game.screen());
        return new Play(game);
    }

    LevelScreen level() {
        return (LevelScreen) game.currentScreen();
    }

    void tap(float[] at) {
        game.tap(at[0], at[1]);
    }

    /** Holds the joystick dx to the right of its centre (negative: left); release() lets it go. */
    void stick(float dx) {
        if (!held) game.touch(MotionEvent.ACTION_DOWN, STICK_X, STICK_Y);
        held = true;
        game.touch(MotionEvent.ACTION_MOVE, STICK_X + dx, STICK_Y);
        game.frames(1);
    }

    void release() {
        held = false;
        game.touch(MotionEvent.ACTION_UP, STICK_X, STICK_Y);
        game.frames(1);
    }

    /** Takes the hero past the stage's distance (as running there would): the boss phase starts. */
    void toBoss(int stage) {
        level().hero.setX(Region.screensToBoss(stage) * 480 + 200);
        game.frames(2);
    }

    /** Frames at about the real pace until cond holds (true) or maxSeconds pass (false); each every 10th frame. */
    boolean until(BooleanSupplier cond, float maxSeconds, Runnable each) {
        long start = System.currentTimeMillis();
        for (int i = 1; !cond.getAsBoolean(); i++) {
            if (System.currentTimeMillis() - start > maxSeconds * 1000) return false;
            game.frames(1);
            sleep(12);
            if (each != null && i % 10 == 0) each.run();
        }
        return true;
    }

    /**
     * Fights the boss as a player does: walks up to it with the joystick, then taps the attack button. Only the
     * right-facing combo ends in a finisher, so facing left the hero walks round to the boss's left first.
     */
    void fightBoss() {
        LevelScreen l = level();
        float gap = l.boss.getHitBox().x - l.hero.bodyRect.x;
        if (gap > 45 || gap < -75 || !l.hero.facingRight) {
            stick(gap > 45 ? 60 : -60);
        } else {
            release();
            tap(FIRE);
        }
    }

    static Object get(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // in a superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        throw new IllegalArgumentException(name);
    }

    static float width(Object screen, String bar) {
        return ((Actor) get(screen, bar)).getWidth();
    }

    static boolean visible(Object screen, String actor) {
        return ((Actor) get(screen, actor)).isVisible() && ((Actor) get(screen, actor)).getStage() != null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
