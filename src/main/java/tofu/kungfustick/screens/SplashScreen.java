/*
 * Plays an intro while game assets load. A character slides right at 400 units per second,
 * uncovering the splash picture behind it. show() loads the splash atlas synchronously, then calls
 * the loaders for the backgrounds, UI, menu, upgrade, players, bosses, story, audio and top-up
 * assets. Only after the slide does render pump the shared AssetLoader; when it reports
 * completion, audio is set up and the game moves to the more-games screen.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.sprite.RegionImage;
import tofu.kungfustick.assets.AssetLoader;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.GameSettings;

public final class SplashScreen extends BaseScreen {
    TextureRegion splashRegion;
    TextureRegion characterRegion;
    RegionImage splashImage;
    RegionImage characterImage;
    float elapsed = 0;
    boolean ready = false;
    long startTime = 0;
    float characterStartX;
    boolean paused = false;
    RegionImage backgroundImage;

    @Override
    public void show() {
        super.show();
        AssetLoader.loader.load("data/" + GameSettings.assetQuality + "/splash/output/FileMoTa.txt",
                TextureAtlas.class);
        // finishLoading makes the splash atlas available at once, before the other loads below are
        // requested.
        AssetLoader.loader.finishLoading();
        TextureAtlas splash = AssetLoader.loader.get(
                "data/" + GameSettings.assetQuality + "/splash/output/FileMoTa.txt", TextureAtlas.class);

        backgroundImage = new RegionImage(splash.findRegion("bgtransparent"));
        backgroundImage.setWidth(480);
        backgroundImage.setHeight(320);
        stage.addActor(backgroundImage);

        // A copy of the atlas region is made so the width changes below and in render do not alter
        // the atlas's own region; its width starts at 0.
        splashRegion = new TextureRegion(splash.findRegion("screenSplash2"));
        splashImage = new RegionImage(splashRegion);
        splashRegion.setRegionWidth(0);
        splashImage.setY(50);
        splashImage.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(1.0f, 1.5f)));
        stage.addActor(splashImage);
        // character
        characterRegion = splash.findRegion("charaterSplash");
        characterImage = new RegionImage(characterRegion);
        // The character starts fully off the left edge and vertically centred on y = 160.
        characterStartX = -characterImage.getWidth();
        characterImage.setX(-characterImage.getWidth());

        characterImage.setY(160 - characterImage.getHeight() / 2);

        stage.addActor(characterImage);
        AssetLoader.loadBackground(1);
        AssetLoader.loadBackground(2);
        AssetLoader.loadBackground(3);
        AssetLoader.loadBackground(4);
        AssetLoader.loadBackground(5);
        AssetLoader.loadBackground(6);
        AssetLoader.loadUi();
        AssetLoader.loadMenu();
        AssetLoader.loadUpgrade();
        AssetLoader.loadPlayer("quan");
        AssetLoader.loadPlayer("shuang");
        AssetLoader.loadPlayer("dao");
        AssetLoader.loadPlayer("gun");
        AssetLoader.loadPlayer("jian");
        AssetLoader.loadBoss(1);
        AssetLoader.loadBoss(2);
        AssetLoader.loadStory();
        AssetLoader.loadBoss(3);
        AssetLoader.loadBoss(4);
        AssetLoader.loadBoss(5);
        AssetLoader.loadAudio();
        AssetLoader.loadTopUp();

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render(delta);
        stage.act();
        stage.draw();

        // slide the character in and reveal the splash image behind it
        if (characterImage.getX() + delta * 400 < 490) {
            characterImage.setX(characterImage.getX() + delta * 400);
            if (splashRegion.getRegionWidth() <= 480) {
                // The revealed width follows the character's right edge, so the picture is
                // uncovered up to the character; updates stop once the width passes 480.
                splashRegion.setRegionWidth((int) (characterImage.getX() + characterImage
                        .getWidth()));

                splashImage.setRegion(splashRegion);
            }
        } else {
            // Loading advances only here, after the slide, and progress is checked every frame
            // until it reaches 1.
            AssetLoader.loader.update();
            if (!(AssetLoader.loader.getProgress() < 1.0)) {
                AudioManager.loadAll();
                // The splash screen is cleared before the screen switch.
                GameContext.getInstance().splashScreen = null;
                GameContext.getInstance().game.setScreen(
                        GameContext.getInstance().getMoreGameScreen());
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {

    }

}
