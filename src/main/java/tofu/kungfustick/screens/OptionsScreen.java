package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.Screens;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;

/**
 * Toggles for sound, music and language, plus a close button that returns to the profile screen.
 */
public final class OptionsScreen extends BaseScreen {
    RegionImage background;
    RegionImage soundButton;
    RegionImage musicButton;
    RegionImage closeButton;
    RegionImage languageButton;

    LabelStyle smallLabelStyle;

    Label musicLabel;
    Label soundLabel;
    Label languageLabel;
    LabelStyle titleLabelStyle;
    Label titleLabel;

    ClickListener buttonListener = new OptionsClickListener(this);

    public OptionsScreen() {
        // The back key is caught here and handled in onBack.
        setBackKeyEnabled(true);
        GameContext.getInstance().game.host.setBackKeyCaught(true);
    }

    @Override
    public void show() {
        super.show();
        GameContext.getInstance().game.host
                .onScreenShown(Screens.optionScreen);

        background = new RegionImage(getUpgradeAtlas().a("optionbg"));
        stage.a(background);


        titleLabelStyle = new LabelStyle(MainGame.font26, Color.b);
        titleLabel = new Label("Options", titleLabelStyle);
        titleLabel.a(Strings.get(4));
        titleLabel.x();
        titleLabel.a(Align.center);
        titleLabel.d(300);
        titleLabel.a(90, 280);
        titleLabel.a(Touchable.disabled);
        stage.a(titleLabel);

        smallLabelStyle = new LabelStyle(MainGame.font22, Color.b);
        musicLabel = new Label("Music:", smallLabelStyle);
        musicLabel.a(Strings.get(6) + ":");
        musicLabel.x();
        musicLabel.a(Align.right);
        musicLabel.d(200);
        musicLabel.a(Touchable.disabled);
        musicLabel.a(35, 202);
        stage.a(musicLabel);
        musicButton = new RegionImage(getUpgradeAtlas().a("btnOn"));
        musicButton.a(245, 195);
        musicButton.a(buttonListener);
        stage.a(musicButton);
        soundLabel = new Label("Sound:", smallLabelStyle);
        soundLabel.a(Strings.get(7) + ":");
        soundLabel.x();
        soundLabel.a(Align.right);
        soundLabel.d(200);
        soundLabel.a(35, 135);
        soundLabel.a(Touchable.disabled);
        stage.a(soundLabel);
        soundButton = new RegionImage(getUpgradeAtlas().a("btnOn"));
        soundButton.a(245, 132);
        soundButton.a(buttonListener);
        stage.a(soundButton);


        languageLabel = new Label("Sound:", smallLabelStyle);
        languageLabel.a(Strings.get(33) + ":");
        languageLabel.x();
        languageLabel.a(Align.right);
        languageLabel.d(200);
        languageLabel.a(35, 75);
        languageLabel.a(Touchable.disabled);
        stage.a(languageLabel);
        // The language art comes from the shop screen's menu atlas, so shop must be non-null
        // whenever this screen shows or refreshes.
        languageButton = new RegionImage(
                GameContext.getInstance().shop.getMenuAtlas().a("English"));
        languageButton.a(245, 72);
        languageButton.a(buttonListener);
        stage.a(languageButton);
        // Must run after all buttons and labels exist, since both refresh methods use them.
        refreshToggles();
        refreshLabels();
        closeButton = new RegionImage(getUpgradeAtlas().a("btnClose"));
        closeButton.a(435, 280);
        closeButton.a(buttonListener);
        stage.a(closeButton);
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
        stage.a(480, 320, false);
    }

    @Override
    public void onBack() {
        super.onBack();
        // The shop is cleared before returning to the profile screen, the same as the close task
        // does.
        GameContext.getInstance().shop = null;
        GameContext.getInstance().game.a(GameContext
                .getInstance().getProfile());
    }

    /**
     * Redraws both toggles from the stored preferences, so a toggle's art never drifts from the
     * saved value.
     */
    public void refreshToggles() {
        if (GamePrefs.isSoundEnabled()) {
            soundButton.setRegion(getUpgradeAtlas().a("btnOn"));
        } else {
            soundButton.setRegion(getUpgradeAtlas().a("btnOff"));

        }

        if (GamePrefs.isMusicEnabled()) {
            musicButton.setRegion(getUpgradeAtlas().a("btnOn"));
        } else {
            musicButton.setRegion(getUpgradeAtlas().a("btnOff"));
        }

    }

    public void refreshLabels() {
        musicLabel.a(Strings.get(6) + ":");
        soundLabel.a(Strings.get(7) + ":");
        languageLabel.a(Strings.get(33) + ":");
        titleLabel.a(Strings.get(4));
        // Language 1 shows the English art, and any other value shows the Vietnamese art.
        if (Strings.language == 1)
            languageButton.setRegion(GameContext.getInstance().shop.getMenuAtlas()
                    .a("English"));
        else {
            languageButton.setRegion(GameContext.getInstance().shop.getMenuAtlas()
                    .a("Vietnamese"));
        }
    }
}
