/*
 * Touch handling for the main menu's image actors. A press tints the matching caption red. A
 * release turns it white again and then does one of four things: shows or hides the help overlay,
 * or switches to the upgrade, options or game screen. Each branch is picked by comparing the event
 * target by identity (==) with the owner's fields, so the owning MenuScreen must have run show()
 * before any event arrives.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.Layout;

final class MenuImageListener extends ClickListener {
    final MenuScreen owner;

    MenuImageListener(MenuScreen menuScreen) {
        owner = menuScreen;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
            final int button) {
        // The cast assumes this listener is attached only to RegionImage actors; the menu adds it
        // to the four touch areas and the help overlay.
        RegionImage regionImage =(RegionImage) event.getTarget();
        if (regionImage != owner.helpBackground) {

            if (regionImage == owner.helpButton) {
                owner.helpLabel.setColor(Color.RED);
            } else if (regionImage == owner.upgradeButton) {
                owner.upgradeLabel.setColor(Color.RED);
            } else if (regionImage == owner.optionsButton) {
                owner.optionsLabel.setColor(Color.RED);
            } else if (regionImage == owner.startButton) {
                owner.startLabel.setColor(Color.RED);
            }
        }
        // ClickListener's return value decides whether this listener later receives the matching
        // touchUp for this pointer.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
            final int button) {
        // The action below runs on every release that follows an accepted press; it does not check
        // whether the pointer is still over the actor.
        super.touchUp(event, x, y, pointer, button);

        RegionImage regionImage = (RegionImage) event.getTarget();

        // Touching the help overlay removes it from the stage; the actor stays built, and the Help
        // controls can add it again.
        if (regionImage == owner.helpBackground) {
            owner.helpBackground.remove();
        } else if (regionImage == owner.helpButton) {
            owner.helpLabel.setColor(Color.WHITE);
            owner.stage.addActor(owner.helpBackground);
        } else if (regionImage == owner.upgradeButton) {
            owner.upgradeLabel.setColor(Color.WHITE);
            // GameContext's reference to the menu screen is dropped before each screen switch made
            // here.
            GameContext.getInstance().menuScreen = null;
            GameContext.getInstance().game.setScreen(
                    GameContext.getInstance().getWeaponUpgradeScreen());

        } else if (regionImage == owner.optionsButton) {

            owner.optionsLabel.setColor(Color.WHITE);

            GameContext.getInstance().menuScreen = null;
            GameContext.getInstance().game.setScreen(
                    GameContext.getInstance().getOptionsScreen());
        } else if (regionImage == owner.startButton) {
            // Only the Start path stops the menu music; the upgrade and options switches leave it
            // playing.
            AudioManager.menuMusic.stop();

            owner.startLabel.setColor(Color.WHITE);
            System.err.println("Level.level" + Layout.progress);

            GameContext.getInstance().menuScreen = null;

            GameContext.getInstance().game.setScreen(GameContext.getInstance().getGameScreen());
        }
    }
}
