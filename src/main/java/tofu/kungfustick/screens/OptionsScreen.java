/*
 * Builds the options page on a stage: a title, right-aligned captions with an image button beside
 * each, and a close button, all sharing one OptionsClickListener. refreshToggles and refreshLabels
 * pull the current state from GamePrefs, GameSettings and Strings. The listener calls them again
 * after each change, so show() must have created every actor first. Leaving by Back or by the
 * close task clears GameContext's options screen reference before the menu is shown.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.Screens;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;

/**
 * Toggles for sound, music and language, plus a close button that returns to the menu screen.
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
        setBackKeyEnabled(true);
    }

    @Override
    public void show() {
        super.show();
        // Reports this screen to the game host's tracking each time it is shown.
        GameContext.getInstance().game.host
                .trackScreen(Screens.optionScreen);

        background = new RegionImage(getUpgradeAtlas().findRegion("optionbg"));
        stage.addActor(background);


        titleLabelStyle = new LabelStyle(MainGame.font26, Color.WHITE);
        titleLabel = new Label("Options", titleLabelStyle);
        titleLabel.setText(Strings.get(4));
        titleLabel.setWrap(true);
        titleLabel.setAlignment(Align.center);
        // A 300-wide centred label at x = 90 centres the title around x = 240.
        titleLabel.setWidth(300);
        titleLabel.setPosition(90, 280);
        // Captions are not touchable, so touches on them fall through to whatever lies beneath.
        titleLabel.setTouchable(Touchable.disabled);
        stage.addActor(titleLabel);

        smallLabelStyle = new LabelStyle(MainGame.font22, Color.WHITE);
        musicLabel = new Label("Music:", smallLabelStyle);
        musicLabel.setText(Strings.get(6) + ":");
        musicLabel.setWrap(true);
        musicLabel.setAlignment(Align.right);
        // Width 200 with right alignment at x = 35 puts the text's right edge at x = 235, just
        // left of the buttons at x = 245; the sound and language captions use the same layout.
        musicLabel.setWidth(200);
        musicLabel.setTouchable(Touchable.disabled);
        musicLabel.setPosition(35, 202);
        stage.addActor(musicLabel);
        // Starts on btnOn; refreshToggles below sets the region that matches the saved preference.
        musicButton = new RegionImage(getUpgradeAtlas().findRegion("btnOn"));
        musicButton.setPosition(245, 195);
        musicButton.addListener(buttonListener);
        stage.addActor(musicButton);
        soundLabel = new Label("Sound:", smallLabelStyle);
        soundLabel.setText(Strings.get(7) + ":");
        soundLabel.setWrap(true);
        soundLabel.setAlignment(Align.right);
        soundLabel.setWidth(200);
        soundLabel.setPosition(35, 135);
        soundLabel.setTouchable(Touchable.disabled);
        stage.addActor(soundLabel);
        soundButton = new RegionImage(getUpgradeAtlas().findRegion("btnOn"));
        soundButton.setPosition(245, 132);
        soundButton.addListener(buttonListener);
        stage.addActor(soundButton);


        languageLabel = new Label("Sound:", smallLabelStyle);
        // The text comes from string 33 with a colon appended; refreshLabels sets it again after a
        // language change.
        languageLabel.setText(Strings.get(33) + ":");
        languageLabel.setWrap(true);
        languageLabel.setAlignment(Align.right);
        languageLabel.setWidth(200);
        languageLabel.setPosition(35, 75);
        languageLabel.setTouchable(Touchable.disabled);
        stage.addActor(languageLabel);
        // The language art comes from the cached options screen's menu atlas, so optionsScreen
        // must be non-null whenever this screen shows or refreshes.
        languageButton = new RegionImage(
                GameContext.getInstance().optionsScreen.getMenuAtlas().findRegion("English"));
        languageButton.setPosition(245, 72);
        languageButton.addListener(buttonListener);
        stage.addActor(languageButton);
        // Both refreshes run before the close button exists and need only the toggles, captions
        // and language button built above.
        refreshToggles();
        refreshLabels();
        closeButton = new RegionImage(getUpgradeAtlas().findRegion("btnClose"));
        closeButton.setPosition(435, 280);
        closeButton.addListener(buttonListener);
        // Added last, so it draws above the other actors and is hit first where they overlap.
        stage.addActor(closeButton);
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
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void onBack() {
        super.onBack();
        // The options screen is cleared before returning to the menu screen, the same as the close
        // task does.
        GameContext.getInstance().optionsScreen = null;
        GameContext.getInstance().game.setScreen(GameContext
                .getInstance().getMenuScreen());
    }

    public void refreshToggles() {
        // Each toggle shows btnOn when its preference is enabled and btnOff otherwise; the
        // listener calls this after every flip.
        if (GamePrefs.isSoundEnabled()) {
            soundButton.setRegion(getUpgradeAtlas().findRegion("btnOn"));
        } else {
            soundButton.setRegion(getUpgradeAtlas().findRegion("btnOff"));

        }

        if (GamePrefs.isMusicEnabled()) {
            musicButton.setRegion(getUpgradeAtlas().findRegion("btnOn"));
        } else {
            musicButton.setRegion(getUpgradeAtlas().findRegion("btnOff"));
        }

    }

    public void refreshLabels() {
        // Re-reads every caption from Strings so a language change shows at once, then matches the
        // language button: value 1 shows the English region, and any other value shows the
        // Vietnamese one.
        musicLabel.setText(Strings.get(6) + ":");
        soundLabel.setText(Strings.get(7) + ":");
        languageLabel.setText(Strings.get(33) + ":");
        titleLabel.setText(Strings.get(4));
        if (GameSettings.language == 1)
            languageButton.setRegion(GameContext.getInstance().optionsScreen.getMenuAtlas()
                    .findRegion("English"));
        else {
            languageButton.setRegion(GameContext.getInstance().optionsScreen.getMenuAtlas()
                    .findRegion("Vietnamese"));
        }
    }
}
