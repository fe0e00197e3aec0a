/*
 * Keeps game settings and progress in one named libGDX Preferences store. Each setter flushes
 * right after its put, so every change is written to storage at once. The getters fall back to
 * level 1, weapon tier 0 and 500 experience when nothing is stored.
 */
package tofu.kungfustick.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GamePrefs {
	/**
	 * This is created when the class loads, so Gdx.app must be set up before any member of this
	 * class is first used.
	 */
	public static Preferences prefs = Gdx.app.getPreferences("tfkungfu");

	public static void setSoundEnabled(boolean soundEnabled) {
		prefs.putBoolean("sound", soundEnabled);
		prefs.flush();
	}

	public static boolean isSoundEnabled() {
		// With no stored value, this call returns false, so sound starts off until it is enabled.
		return prefs.getBoolean("sound");
	}

	public static void setMusicEnabled(boolean musicEnabled) {
		prefs.putBoolean("music", musicEnabled);
		prefs.flush();

	}

	public static boolean isMusicEnabled() {
		return prefs.getBoolean("music");
	}
	
	public static void setLevel(int lvl) {
		prefs.putInteger("level", lvl);
		prefs.flush();

	}
	
	public static int getLevel() {
		return prefs.getInteger("level", 1);
	}
	
	public static void setWeaponTier(int weapon, int tier) {
		// Weapon tiers share the "level" prefix, so weapon 5's is stored as "level5", separate
		// from the current-level key "level".
		prefs.putInteger("level" + weapon, tier);
		prefs.flush();

	}
	
	public static int getWeaponTier(int weapon) {
		return prefs.getInteger("level" + weapon, 0);
	}
	
	public static void setExp(int exp) {
		prefs.putInteger("exp", exp);
		prefs.flush();

	}
	
	public static int getExp() {
		return prefs.getInteger("exp", 500);
	}
	
	
}
