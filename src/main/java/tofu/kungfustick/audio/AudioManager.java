/*
 * Loads the game's music and sound effects into shared static fields and picks background tracks.
 * loadAll must run before any other member is used, because every field starts null and is filled
 * only there from AssetLoader.loader. It also resets musicIndex, so the next nextMusic call makes
 * a fresh pick. nextMusic keeps musicIndex as its only state between calls, and stopAll halts the
 * four tracks nextMusic can return.
 */
package tofu.kungfustick.audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.Random;

import tofu.kungfustick.assets.AssetLoader;

public final class AudioManager {
	public static Music bgMusic1;
	public static Music bgMusic2;
	public static Music bgMusic3;
	public static Music bgMusic4;
	public static Music titleMusic;
	public static Music bossMusic;
	public static Sound buttonSound;
	public static Sound hitSound1;
	public static Sound bossSound;
	public static Sound blowSound;
	public static Sound hitSound2;
	public static Sound deathSound;
	public static Sound knifeSound;
	public static Sound gunSound;
	public static Sound punchSound1;
	public static Sound punchSound2;
	public static Sound doubleSound;
	public static Sound superSound;
	public static Sound hpSound;
	public static Sound headSound1;
	public static Sound headSound2;
	public static Music menuMusic;
	public static Sound winSound;
	public static Music levelMusic;
	/**
	 * 0 means no background track has been picked yet; nextMusic sets it to 1..4 on that first
	 * pick and afterwards only reads it.
	 */
	public static int musicIndex = 0;

	/**
	 * Fetches every handle by path from AssetLoader.loader, so those assets have to be available
	 * there already; calling it again replaces the fields and resets the track choice.
	 */
	public static void loadAll() {
		musicIndex = 0;
		bgMusic1 = AssetLoader.loader.get("data/audio/bg1.ogg", Music.class);
		bgMusic2 = AssetLoader.loader.get("data/audio/bg2.ogg", Music.class);
		bgMusic3 = AssetLoader.loader.get("data/audio/bg3.ogg", Music.class);
		bgMusic4 = AssetLoader.loader.get("data/audio/bg4.ogg", Music.class);
		// Each music handle is set looping right after loading, before any of them is played.
		bgMusic1.setLooping(true);
		bgMusic2.setLooping(true);
		bgMusic3.setLooping(true);
		bgMusic4.setLooping(true);
		// Title and menu music are loaded from the same bg.ogg path as separate fields.
		titleMusic = AssetLoader.loader.get("data/audio/bg.ogg", Music.class);
		titleMusic.setLooping(true);
		bossMusic = AssetLoader.loader.get("data/audio/bg_boss.ogg", Music.class);
		bossMusic.setLooping(true);
		// Effects are Sound handles and are not set looping, unlike the Music handles above.
		buttonSound = AssetLoader.loader.get("data/audio/anniu.ogg", Sound.class);
		hitSound1 = AssetLoader.loader.get("data/audio/beida1.ogg", Sound.class);
		bossSound = AssetLoader.loader.get("data/audio/bossison.ogg", Sound.class);
		blowSound = AssetLoader.loader.get("data/audio/chuifei.ogg", Sound.class);
		hitSound2 = AssetLoader.loader.get("data/audio/xxbeida.ogg", Sound.class);
		deathSound = AssetLoader.loader.get("data/audio/xxsiwang.ogg", Sound.class);
		knifeSound = AssetLoader.loader.get("data/audio/dao.ogg", Sound.class);
		gunSound = AssetLoader.loader.get("data/audio/gun.ogg", Sound.class);
		punchSound1 = AssetLoader.loader.get("data/audio/quan.ogg", Sound.class);
		punchSound2 = AssetLoader.loader.get("data/audio/quan3.ogg", Sound.class);
		doubleSound = AssetLoader.loader.get("data/audio/shuang.ogg", Sound.class);
		superSound = AssetLoader.loader.get("data/audio/wushuang.ogg", Sound.class);
		hpSound = AssetLoader.loader.get("data/audio/hp.ogg", Sound.class);
		headSound1 = AssetLoader.loader.get("data/audio/piantou1.ogg", Sound.class);
		headSound2 = AssetLoader.loader.get("data/audio/piantou2.ogg", Sound.class);
		menuMusic = AssetLoader.loader.get("data/audio/bg.ogg", Music.class);
		menuMusic.setLooping(true);
		winSound = AssetLoader.loader.get("data/audio/win.ogg", Sound.class);
	}

	// Picks a random background track, avoiding the one picked on the first call
	public static Music nextMusic() {
		// This default is returned only when musicIndex holds a value other than 0 through 4.
		Music ret = bgMusic1;
		if (musicIndex == 0) {
			// nextInt(4) yields 0..3, so the stored index is 1..4, matching bgMusic1..bgMusic4.
			musicIndex = new Random().nextInt(4) + 1;
			if (musicIndex == 1) {
				ret = bgMusic1;
			} else if (musicIndex == 2) {
				ret = bgMusic2;
			} else if (musicIndex == 3) {
				ret = bgMusic3;
			} else {
				ret = bgMusic4;
			}
		} else if (musicIndex == 2) {
			// Each later branch draws 1..3 and maps it onto the three tracks other than the stored
			// one. For example, with musicIndex 2, draws of 1, 2 and 3 return bgMusic4, bgMusic1
			// and bgMusic3. musicIndex is left unchanged, so two successive calls can return the
			// same track.
			int tempIndex = new Random().nextInt(3) + 1;
			if (tempIndex == 1) {
				ret = bgMusic4;
			} else if (tempIndex == 2) {
				ret = bgMusic1;
			} else {
				ret = bgMusic3;
			}
		} else if (musicIndex == 3) {
			int tempIndex = new Random().nextInt(3) + 1;
			if (tempIndex == 1) {
				ret = bgMusic4;
			} else if (tempIndex == 2) {
				ret = bgMusic2;
			} else {
				ret = bgMusic1;
			}
		} else if (musicIndex == 4) {
			int tempIndex = new Random().nextInt(3) + 1;
			if (tempIndex == 1) {
				ret = bgMusic1;
			} else if (tempIndex == 2) {
				ret = bgMusic2;
			} else {
				ret = bgMusic3;
			}
		} else if (musicIndex == 1) {
			int tempIndex = new Random().nextInt(3) + 1;
			if (tempIndex == 1) {
				ret = bgMusic4;
			} else if (tempIndex == 2) {
				ret = bgMusic2;
			} else {
				ret = bgMusic3;
			}
		}
		return ret;
	}

	/**
	 * Stops only the four background tracks; title, boss and menu music keep playing.
	 */
	public static void stopAll() {
		bgMusic1.stop();
		bgMusic2.stop();
		bgMusic3.stop();
		bgMusic4.stop();
	}

}
