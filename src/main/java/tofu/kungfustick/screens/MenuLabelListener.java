/*
 * Counterpart of the image listener for the four menu captions themselves. Pressing a caption
 * tints it red, and releasing it turns it white and then shows the help overlay or moves to the
 * options, upgrade or game screen. Each caption is added to the stage after its touch area, so it
 * is drawn on top and is hit first. A touch on the text therefore reaches this listener rather
 * than the image one, and both listeners must stay in step.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.audio.AudioManager;

final class MenuLabelListener extends ClickListener {
    final MenuScreen owner;
    MenuLabelListener(MenuScreen menuScreen)
    {
        owner = menuScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The cast relies on this listener being attached only to Label actors.
        Label label = (Label) event.getTarget();
        if (label == owner.helpLabel) {
            owner.helpLabel.setColor(Color.RED);
        }
        else if (label == owner.optionsLabel) {
            owner.optionsLabel.setColor(Color.RED);
        }
        else if (label == owner.upgradeLabel) {
            owner.upgradeLabel.setColor(Color.RED);
        }
        else if (label == owner.startLabel) {
            owner.startLabel.setColor(Color.RED);
        }
        // Returning ClickListener's answer keeps the touchUp for this pointer routed to this
        // listener.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        Label label = (Label) event.getTarget();
        if (label == owner.helpLabel) {
            owner.helpLabel.setColor(Color.WHITE);
            // Adds the help overlay on top of the menu; a touch on the overlay itself, handled by
            // the image listener, removes it again.
            owner.stage.addActor(owner.helpBackground);
        }
        else if (label == owner.optionsLabel) {
            // The Options label opens the options screen and the Upgrade label opens the weapon
            // upgrade screen, the same as their touch areas.
            owner.optionsLabel.setColor(Color.WHITE);
            GameContext.getInstance().menuScreen = null;
            GameContext.getInstance().game.setScreen(
                    GameContext.getInstance().getOptionsScreen());

        }
        else if (label == owner.upgradeLabel) {
            owner.upgradeLabel.setColor(Color.WHITE);
            GameContext.getInstance().menuScreen = null;
            GameContext.getInstance().game.setScreen(
                    GameContext.getInstance().getWeaponUpgradeScreen());
        }
        else if (label == owner.startLabel) {
            owner.startLabel.setColor(Color.WHITE);
            // The menu screen is cleared before every screen switch made from this menu.
            GameContext.getInstance().menuScreen = null;

            // Start stops the menu music before the game screen is set.
            AudioManager.menuMusic.stop();
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getGameScreen());

        }
    }

}
