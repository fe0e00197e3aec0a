/*
 * Shows a promotion page: three game images stacked in a column, a caption image above them and a
 * main panel whose press leads to the story screen. The page's atlas is loaded synchronously
 * through a private AssetManager and unloaded on dispose. Every actor is laid out from the scaled
 * image sizes, with one link listener on the promotion images and a start listener on the panel
 * group.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.config.GameSettings;

public final class MoreGamesScreen extends BaseScreen {

    public static String atlasPath = "data/more/more.atlas";
    public static String moreGamesKey = "moregames";
    boolean loaded = false;
    AssetManager assets = new AssetManager();
    Image firstImage;
    Image secondImage;
    Image thirdImage;
    Image textImage;
    /**
     * Filled in show(); indexes 0 to 2 belong to the first, second and third image.
     */
    String[]  marketUrls;
    /**
     * The default scale is a uniform 0.68; the alternate layout setting stretches height more than
     * width.
     */
    float scaleX = 0.68f;
    float scaleY = 0.68f;

    ClickListener linkListener = new MoreGamesLinkListener(this);

    @Override
    public void show() {
        super.show();
        assets.load(atlasPath, TextureAtlas.class);
        // finishLoading blocks until the atlas is ready, so assets.get below finds it.
        assets.finishLoading();
        if (GameSettings.altLayout) {
            scaleX = 0.6f;
            scaleY = 0.75f;
        }
        TextureAtlas atlas = assets.get(atlasPath, TextureAtlas.class);
        Image backgroundImage = new Image(atlas.findRegion("item"));
        backgroundImage.setWidth(800);
        backgroundImage.setHeight(480);
        backgroundImage.setColor(Color.BLACK);

        stage.addActor(backgroundImage);
        marketUrls = new String[3];
        marketUrls[0] = "market://details?id=com.example.gameone";
        marketUrls[1] = "market://details?id=com.example.gametwo";
        marketUrls[2] = "market://details?id=com.example.gamethree";

        // first
        firstImage = new Image(atlas.findRegion("img1"));
        firstImage.setPosition(0, 0);
        firstImage.setSize(firstImage.getWidth() * scaleX, firstImage.getHeight()
                * scaleY);
        stage.addActor(firstImage);
        firstImage.addListener(linkListener);

        // second
        secondImage = new Image(atlas.findRegion("img2"));
        // Each image starts where the previous one ends, using the already scaled height. For
        // example, a 200-tall first image scaled by 0.68 is 136 high, so the second starts at y =
        // 136.
        secondImage.setPosition(0, firstImage.getHeight());
        secondImage.setSize(secondImage.getWidth() * scaleX, secondImage.getHeight()
                * scaleY);
        stage.addActor(secondImage);
        secondImage.addListener(linkListener);
        // third
        thirdImage = new Image(atlas.findRegion("img3"));
        thirdImage.setPosition(0, secondImage.getY() + secondImage.getHeight());
        thirdImage.setSize(thirdImage.getWidth() * scaleX, thirdImage.getHeight()
                * scaleY);
        stage.addActor(thirdImage);
        thirdImage.addListener(linkListener);

        textImage = new Image(atlas.findRegion("textMore"));
        // Horizontal centring uses the caption's width before its own scaling two lines below;
        // vertically the caption sits directly on top of the third image.
        textImage.setPosition(thirdImage.getWidth()/2 - textImage.getWidth()/2, thirdImage.getY()
                + thirdImage.getHeight());
        textImage.setSize(textImage.getWidth() * scaleX, textImage.getHeight()
                * scaleY);
        stage.addActor(textImage);
        textImage.addListener(linkListener);
        Group mainGroup = new Group();

        Image mainImage = new Image(atlas.findRegion("imgMain"));
        // The y position uses the unscaled height and is relative to mainGroup, not to the stage.
        mainImage.setPosition(0, 480 - mainImage.getHeight());
		mainImage.setSize(mainImage.getWidth() * scaleX, mainImage.getHeight()
                * scaleY);
        mainGroup.addActor(mainImage);

        mainGroup.setSize(mainImage.getWidth(), mainImage.getHeight());
        // A window wider than tall puts the panel to the right of the image column; otherwise the
        // panel goes above the third image.
        if (Gdx.graphics.getWidth() > Gdx.graphics.getHeight()) {
            mainGroup.setPosition(firstImage.getWidth(), 0);
        } else
            mainGroup.setPosition(0, thirdImage.getY() + thirdImage.getHeight());

        Image startButton = new Image(atlas.findRegion("btnStart"));

            startButton.setSize(startButton.getWidth() * scaleX,
                    startButton.getHeight() * scaleY);
            // Centred across the scaled panel width and placed 10 * scaleY above the group's
            // bottom, which is 6.8 at the default scale.
            startButton.setPosition(mainImage.getWidth() / 2
                    - startButton.getWidth() / 2, 10 * scaleY);

        mainGroup.addActor(startButton);
        // The start listener sits on the whole group, so a press anywhere on the panel, not only
        // on the button, leaves the screen.
        mainGroup.addListener(new MoreGamesStartListener(this));
        stage.addActor(mainGroup);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // A fresh 480 by 320 ExtendViewport replaces the stage's viewport on every resize, before
        // it is updated.
        stage.setViewport(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 320));
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Only the atlas loaded in show() is unloaded here.
        assets.unload(atlasPath);
    }
}
