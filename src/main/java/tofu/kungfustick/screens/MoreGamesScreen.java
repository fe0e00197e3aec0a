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
        assets.c(atlasPath, TextureAtlas.class);
        // Loads synchronously so the atlas lookup below succeeds.
        assets.b();
        // The alternate layout scales unevenly, 0.6 by 0.75, instead of 0.68 on both axes.
        if (GameSettings.altLayout) {
            scaleX = 0.6f;
            scaleY = 0.75f;
        }
        TextureAtlas atlas = assets.a(atlasPath, TextureAtlas.class);
        Image backgroundImage = new Image(atlas.a("item"));
        backgroundImage.d(800);
        backgroundImage.e(480);
        backgroundImage.a(Color.c);

        stage.a(backgroundImage);
        marketUrls = new String[3];
        marketUrls[0] = "market://details?id=com.example.gameone";
        marketUrls[1] = "market://details?id=com.example.gametwo";
        marketUrls[2] = "market://details?id=com.example.gamethree";

        // first
        firstImage = new Image(atlas.a("img1"));
        firstImage.a(0, 0);
        firstImage.c(firstImage.i() * scaleX, firstImage.j()
                * scaleY);
        stage.a(firstImage);
        firstImage.a(linkListener);

        // second
        secondImage = new Image(atlas.a("img2"));
        // Each image starts where the previous one ends: a 100-high image scaled by 0.68 puts the
        // next one at y 68.
        secondImage.a(0, firstImage.j());
        secondImage.c(secondImage.i() * scaleX, secondImage.j()
                * scaleY);
        stage.a(secondImage);
        secondImage.a(linkListener);
        // third
        ButtonImage = new Image(atlas.a("img3"));
        ButtonImage.a(0, secondImage.h() + secondImage.j());
        ButtonImage.c(ButtonImage.i() * scaleX, ButtonImage.j()
                * scaleY);
        stage.a(ButtonImage);
        ButtonImage.a(linkListener);

        textImage = new Image(atlas.a("textMore"));
        // Centred with the text's unscaled width, because it is positioned before it is scaled.
        textImage.a(ButtonImage.i()/2 - textImage.i()/2, ButtonImage.h()
                + ButtonImage.j());
        textImage.c(textImage.i() * scaleX, textImage.j()
                * scaleY);
        stage.a(textImage);
        textImage.a(linkListener);
        Group mapGroup = new Group();

        Image mainImage = new Image(atlas.a("imgMain"));
        mainImage.a(0, 480 - mainImage.j());
		mainImage.c(mainImage.i() * scaleX, mainImage.j()
                * scaleY);
        mapGroup.c(mainImage);

        mapGroup.c(mainImage.i(), mainImage.j());
        // The panel is placed to the right of the column or above it, depending on this
        // comparison.
        if (Gdx.b.e() > Gdx.b.f()) {
            mapGroup.a(firstImage.i(), 0);
        } else
            mapGroup.a(0, ButtonImage.h() + ButtonImage.j());

        Image mapStartButton = new Image(atlas.a("btnStart"));

            mapStartButton.c(mapStartButton.i() * scaleX,
                    mapStartButton.j() * scaleY);
            // The start button is centred on the panel and raised by 10 units scaled by the
            // vertical factor.
            mapStartButton.a(mainImage.i() / 2
                    - mapStartButton.i() / 2, 10 * scaleY);

        mapGroup.c(mapStartButton);
        mapGroup.a(new MoreGamesBackListener(this));
        stage.a(mapGroup);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.b();
        stage.a();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Unlike the other screens, this stage is set up with true for the same 480x320 size.
        stage.a(480, 320, true);
    }

    @Override
    public void dispose() {
        super.dispose();
        assets.a(atlasPath);
    }
}
