/*
 * Handles the options screen's buttons. Sound and music flip their saved preference and redraw the
 * toggles. The language button alternates the language setting and relabels the screen. The close
 * button grows on press and shrinks on release before leaving for the menu.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.config.GameSettings;

final class OptionsClickListener extends ClickListener {
    final OptionsScreen owner;

    OptionsClickListener(OptionsScreen optionsScreen) {
        owner = optionsScreen;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y,
            final int pointer, final int button) {
        // The cast relies on this listener being attached only to RegionImage buttons.
        RegionImage image = (RegionImage) event.getTarget();
        if (image == owner.closeButton) {
            // A press grows the close button to 1.2 by 1.1 over 0.2 s; the release below shrinks
            // it back.
            owner.closeButton
                    .addAction(Actions.sequence(
                            Actions.scaleTo(1.2f, 1.1f, 0.2f)));
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        RegionImage image = (RegionImage) event.getTarget();
        if (image == owner.soundButton) {
            GamePrefs.setSoundEnabled(!GamePrefs.isSoundEnabled());
            owner.refreshToggles();
        } else if (image == owner.musicButton) {
            GamePrefs.setMusicEnabled(!GamePrefs.isMusicEnabled());
            owner.refreshToggles();
            // The music preference is read back after the flip: off stops the menu track and then
            // calls AudioManager.stopAll, while on restarts only the menu track.
            if (!GamePrefs.isMusicEnabled()) {
                AudioManager.menuMusic.stop();
                AudioManager.stopAll();
            } else {
                AudioManager.menuMusic.play();
            }
        } else if (image == owner.closeButton) {
            // OptionsResetTask runs only after the 0.2 s shrink finishes, so the screen switch
            // waits for the animation.
            owner.closeButton.addAction(Actions.sequence(Actions.scaleTo(1,
                    1, 0.2f), Actions.run(new OptionsResetTask(this))));
        } else if (image == owner.languageButton) {
            // Any value other than 1 becomes 1. For example, 1 becomes 2 with the Vietnamese
            // region, and 2 becomes 1 with the English region.
            if (GameSettings.language == 1) {
                GameSettings.language = 2;
                owner.languageButton.setRegion(GameContext
                        .getInstance().optionsScreen.getMenuAtlas().findRegion("Vietnamese"));
                owner.refreshLabels();
            } else {
                GameSettings.language = 1;
                owner.languageButton.setRegion(GameContext
                        .getInstance().optionsScreen.getMenuAtlas().findRegion("English"));
                owner.refreshLabels();
            }
        }
    }
}
