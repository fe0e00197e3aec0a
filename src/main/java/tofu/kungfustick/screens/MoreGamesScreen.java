package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.config.GameSettings;

/**
 * Three promo images stacked from the bottom with a text image above them, plus a panel that leads
 * to the story screen.
 */
public final class MoreGamesScreen extends BaseScreen {

    public static String atlasPath = "data/more/more.atlas";
    public static String moreGamesKey = "moregames";
    boolean loaded = false;
    /**
     * This screen has its own asset manager, and the atlas is unloaded in dispose.
     */
    AssetManager assets = new AssetManager();
    Image firstImage;
    Image secondImage;
    Image ButtonImage;
    Image textImage;
    String[]  marketUrls;
    float scaleX = 0.68f;
    float scaleY = 0.68f;

    ClickListener linkListener = new MoreGamesLinkListener(this);

    @Override
    public void show() {
        super.show();
        assets.load(atlasPath, TextureAtlas.class);
        // Loads synchronously so the atlas lookup below succeeds.
        assets.finishLoading();
        // The alternate layout scales unevenly, 0.6 by 0.75, instead of 0.68 on both axes.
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
        // Each image starts where the previous one ends: a 100-high image scaled by 0.68 puts the
        // next one at y 68.
        secondImage.setPosition(0, firstImage.getHeight());
        secondImage.setSize(secondImage.getWidth() * scaleX, secondImage.getHeight()
                * scaleY);
        stage.addActor(secondImage);
        secondImage.addListener(linkListener);
        // third
        ButtonImage = new Image(atlas.findRegion("img3"));
        ButtonImage.setPosition(0, secondImage.getY() + secondImage.getHeight());
        ButtonImage.setSize(ButtonImage.getWidth() * scaleX, ButtonImage.getHeight()
                * scaleY);
        stage.addActor(ButtonImage);
        ButtonImage.addListener(linkListener);

        textImage = new Image(atlas.findRegion("textMore"));
        // Centred with the text's unscaled width, because it is positioned before it is scaled.
        textImage.setPosition(ButtonImage.getWidth()/2 - textImage.getWidth()/2, ButtonImage.getY()
                + ButtonImage.getHeight());
        textImage.setSize(textImage.getWidth() * scaleX, textImage.getHeight()
                * scaleY);
        stage.addActor(textImage);
        textImage.addListener(linkListener);
        Group mapGroup = new Group();

        Image mainImage = new Image(atlas.findRegion("imgMain"));
        mainImage.setPosition(0, 480 - mainImage.getHeight());
		mainImage.setSize(mainImage.getWidth() * scaleX, mainImage.getHeight()
                * scaleY);
        mapGroup.addActor(mainImage);

        mapGroup.setSize(mainImage.getWidth(), mainImage.getHeight());
        // The panel is placed to the right of the column or above it, depending on this
        // comparison.
        if (Gdx.graphics.getWidth() > Gdx.graphics.getHeight()) {
            mapGroup.setPosition(firstImage.getWidth(), 0);
        } else
            mapGroup.setPosition(0, ButtonImage.getY() + ButtonImage.getHeight());

        Image mapStartButton = new Image(atlas.findRegion("btnStart"));

            mapStartButton.setSize(mapStartButton.getWidth() * scaleX,
                    mapStartButton.getHeight() * scaleY);
            // The start button is centred on the panel and raised by 10 units scaled by the
            // vertical factor.
            mapStartButton.setPosition(mainImage.getWidth() / 2
                    - mapStartButton.getWidth() / 2, 10 * scaleY);

        mapGroup.addActor(mapStartButton);
        mapGroup.addListener(new MoreGamesStartListener(this));
        stage.addActor(mapGroup);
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
        // Unlike the other screens, this stage is set up with true for the same 480x320 size.
        stage.setViewport(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 320));
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        super.dispose();
        assets.unload(atlasPath);
    }
}
