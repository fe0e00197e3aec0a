/*
 * Queues texture atlases and audio on one shared DecryptingAssetManager. Each atlas path has the
 * form "data/" + GameSettings.assetQuality + "/<folder>/output/FileMoTa.txt", so assetQuality must
 * already be set when a load method runs; a later change only affects atlases queued after it.
 * Audio paths ignore that setting. Each method only queues its files; something else must let the
 * manager finish and then request the assets, from the same static instance, under the same path
 * and class.
 */
package tofu.kungfustick.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import tofu.texture.DecryptingAssetManager;
import tofu.kungfustick.config.GameSettings;

public final class AssetLoader {
    /**
     * Single static manager shared by every load method, so code that later reads the assets must
     * use this instance.
     */
    public static DecryptingAssetManager loader = new DecryptingAssetManager();

    /**
     * Queues a per-stage atlas. For stage 2 the path is "data/" + assetQuality +
     * "/backGround/bg2/output/FileMoTa.txt".
     */
    public static void loadBackground(int playCurrentStage) {
        loader.load("data/" + GameSettings.assetQuality + "/backGround/bg" + playCurrentStage + "/output/FileMoTa.txt", TextureAtlas.class);
    }

    public static void loadUi() {
        // The no-argument atlas loaders differ only in the fixed folder segment placed after the
        // quality folder.
        loader.load("data/" + GameSettings.assetQuality + "/UI/output/FileMoTa.txt", TextureAtlas.class);
    }

    public static void loadMenu() {
        loader.load("data/" + GameSettings.assetQuality + "/MenuScreen/output/FileMoTa.txt", TextureAtlas.class);
    }

    public static void loadUpgrade() {
        loader.load("data/" + GameSettings.assetQuality + "/upgrade/output/FileMoTa.txt", TextureAtlas.class);
    }

    /**
     * The name is inserted unchanged as a subfolder of Player, so a name "A" gives
     * "data/<quality>/Player/A/output/FileMoTa.txt".
     */
    public static void loadPlayer(String name) {
        loader.load("data/" + GameSettings.assetQuality + "/Player/" + name + "/output/FileMoTa.txt", TextureAtlas.class);
    }

    public static void loadBoss(int level) {
        // The level is appended straight to "boss" with no separator: level 3 gives
        // ".../boss3/output/FileMoTa.txt", while stage 3 in loadBackground gives
        // ".../backGround/bg3/...".
        loader.load("data/" + GameSettings.assetQuality + "/boss" + level + "/output/FileMoTa.txt", TextureAtlas.class);
    }

    public static void loadStory() {
        loader.load("data/" + GameSettings.assetQuality + "/story/output/FileMoTa.txt", TextureAtlas.class);
    }
    
    public static void loadTopUp() {
        loader.load("data/" + GameSettings.assetQuality + "/naptien/output/FileMoTa.txt", TextureAtlas.class);
    }

    /**
     * Audio paths do not use GameSettings.assetQuality, so every data folder shares one set of sound
     * files.
     */
    public static void loadAudio() {
        // The class passed decides how each file is loaded, and later lookups must ask for the
        // same class: these tracks are Music, the short effects below are Sound.
        loader.load("data/audio/bg1.ogg", Music.class);
        loader.load("data/audio/bg2.ogg", Music.class);
        loader.load("data/audio/bg3.ogg", Music.class);
        loader.load("data/audio/bg4.ogg", Music.class);
        loader.load("data/audio/bg.ogg", Music.class);
        loader.load("data/audio/bg_boss.ogg", Music.class);
        loader.load("data/audio/anniu.ogg", Sound.class);
        loader.load("data/audio/beida1.ogg", Sound.class);
        loader.load("data/audio/bossison.ogg", Sound.class);
        loader.load("data/audio/chuifei.ogg", Sound.class);
        loader.load("data/audio/xxbeida.ogg", Sound.class);
        loader.load("data/audio/xxsiwang.ogg", Sound.class);
        loader.load("data/audio/dao.ogg", Sound.class);
        loader.load("data/audio/gun.ogg", Sound.class);
        loader.load("data/audio/quan.ogg", Sound.class);
        loader.load("data/audio/quan3.ogg", Sound.class);
        loader.load("data/audio/shuang.ogg", Sound.class);
        loader.load("data/audio/wushuang.ogg", Sound.class);
        loader.load("data/audio/hp.ogg", Sound.class);
        loader.load("data/audio/piantou1.ogg", Sound.class);
        loader.load("data/audio/piantou2.ogg", Sound.class);
        // Unlike piantou1 and piantou2, this one is queued as Music, so it must be fetched as
        // Music.
        loader.load("data/audio/piantou3.ogg", Music.class);
        loader.load("data/audio/win.ogg", Sound.class);
    }
}
