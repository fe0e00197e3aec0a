/*
 * Provides the shared base for the game's screens: a stage with a fixed 480x320 virtual size
 * stretched to the window, and an input multiplexer that offers each event to the screen before
 * the stage. It also adds optional back-key handling routed to onBack, and lookups of texture
 * atlases from AssetLoader. Subclasses override render, resize, show, hide, dispose and onBack,
 * and must call super.show() so the multiplexer becomes the active input processor.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import tofu.kungfustick.assets.AssetLoader;
import tofu.kungfustick.config.GameSettings;

public class BaseScreen implements InputProcessor, Screen {
    TextureAtlas backgroundAtlas;
    TextureAtlas uiAtlas;
    TextureAtlas menuAtlas;
    TextureAtlas playerAtlas;
    TextureAtlas bossAtlas;
    TextureAtlas storyAtlas;
    TextureAtlas upgradeAtlas;
    TextureAtlas topUpAtlas;
    /**
     * Read by keyUp and touchUp; change it through setBackKeyEnabled so the platform's back-key
     * catching stays in step with it.
     */
    public boolean backKeyEnabled = false;
    public Stage stage;
    public final InputMultiplexer inputMultiplexer;

    public BaseScreen() {
        // StretchViewport keeps the 480x320 world coordinates used for all actor positions and
        // scales them to fill the window without keeping the aspect ratio.
        this.stage = new Stage(new StretchViewport(480.0f, 320.0f));
        // The screen is added first and the stage second; since every input method here returns
        // false, each event still reaches the stage after the screen has seen it.
        this.inputMultiplexer = new InputMultiplexer(this);
        this.inputMultiplexer.addProcessor(this.stage);
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        // 4 is the Android back key
        if (keycode == Input.Keys.BACK && this.backKeyEnabled) {
            onBack();
        }
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (button == 4 && this.backKeyEnabled) {
            onBack();
        }
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Installing the multiplexer on show means the screen shown last owns input; subclasses
        // that override show call super.show() for this.
        Gdx.input.setInputProcessor(this.inputMultiplexer);
    }

    @Override
    public void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public void dispose() {
    }

    public void onBack() {
    }

    public final void setBackKeyEnabled(boolean enabled) {
        this.backKeyEnabled = enabled;
        // Catching the back key keeps the platform from handling it itself, so the key arrives in
        // keyUp.
        Gdx.input.setCatchBackKey(this.backKeyEnabled);
    }

    /**
     * Caches the first atlas found: once set, later calls return it even when bgIndex or
     * GameSettings.assetQuality has changed, and until the asset is loaded it returns null. For
     * bgIndex 2 the path is data/, then the quality setting, then
     * /backGround/bg2/output/FileMoTa.txt.
     */
    public final TextureAtlas getBackgroundAtlas(int bgIndex) {
        if (this.backgroundAtlas == null && AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/backGround/bg" + bgIndex + "/output/FileMoTa.txt", TextureAtlas.class)) {
            this.backgroundAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/backGround/bg" + bgIndex + "/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.backgroundAtlas;
    }

    /**
     * Like the other cached getters, returns null until AssetLoader reports the atlas loaded, then
     * keeps that instance.
     */
    public final TextureAtlas getUiAtlas() {
        if (this.uiAtlas == null && AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/UI/output/FileMoTa.txt", TextureAtlas.class)) {
            this.uiAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/UI/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.uiAtlas;
    }

    public final TextureAtlas getMenuAtlas() {
        if (this.menuAtlas == null && AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/MenuScreen/output/FileMoTa.txt", TextureAtlas.class)) {
            this.menuAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/MenuScreen/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.menuAtlas;
    }

    public final TextureAtlas getUpgradeAtlas() {
        if (this.upgradeAtlas == null && AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/upgrade/output/FileMoTa.txt", TextureAtlas.class)) {
            this.upgradeAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/upgrade/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.upgradeAtlas;
    }

    /**
     * Unlike the cached getters, this reads the atlas again on every call so a different
     * playerName takes effect. If that atlas is not loaded, it returns the previously fetched
     * atlas, possibly another player's, or null.
     */
    public final TextureAtlas getPlayerAtlas(String playerName) {
        if (AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/Player/" + playerName + "/output/FileMoTa.txt", TextureAtlas.class)) {
            this.playerAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/Player/" + playerName + "/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.playerAtlas;
    }

    /**
     * Same re-read pattern as getPlayerAtlas, keyed by the boss number in the folder name, for
     * example boss3.
     */
    public final TextureAtlas getBossAtlas(int bossId) {
        if (AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/boss" + bossId + "/output/FileMoTa.txt", TextureAtlas.class)) {
            this.bossAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/boss" + bossId + "/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.bossAtlas;
    }

    public final TextureAtlas getStoryAtlas() {
        if (AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/story/output/FileMoTa.txt", TextureAtlas.class)) {
            this.storyAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/story/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.storyAtlas;
    }

    public final TextureAtlas getTopUpAtlas() {
        if (this.topUpAtlas == null && AssetLoader.loader.isLoaded("data/" + GameSettings.assetQuality + "/naptien/output/FileMoTa.txt", TextureAtlas.class)) {
            this.topUpAtlas = AssetLoader.loader.get("data/" + GameSettings.assetQuality + "/naptien/output/FileMoTa.txt", TextureAtlas.class);
        }
        return this.topUpAtlas;
    }
}
