package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.Layout;

/**
 * Handles the transparent touch areas, the start image and the help overlay. Presses and releases
 * mirror those of the matching label.
 */
final class MenuImageListener extends ClickListener {
    final MenuScreen owner;

    MenuImageListener(MenuScreen menuScreen) {
        owner = menuScreen;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
            final int button) {
        // Assumes this listener is attached only to RegionImages.
        RegionImage regionImage =(RegionImage) event.e();
        // A press on the help overlay tints no label.
        if (regionImage != owner.helpBackground) {

            if (regionImage == owner.helpButton) {
                owner.helpLabel.a(Color.d);
            } else if (regionImage == owner.upgradeButton) {
                owner.upgradeLabel.a(Color.d);
            } else if (regionImage == owner.optionsButton) {
                owner.optionsLabel.a(Color.d);
            } else if (regionImage == owner.startButton) {
                owner.startLabel.a(Color.d);
            }
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
            final int button) {
        super.touchUp(event, x, y, pointer, button);

        RegionImage regionImage = (RegionImage) event.e();

        // A tap on the open help overlay is checked first.
        if (regionImage == owner.helpBackground) {
            owner.helpBackground.a();
        } else if (regionImage == owner.helpButton) {
            owner.helpLabel.a(Color.b);
            owner.stage.a(owner.helpBackground);
        } else if (regionImage == owner.upgradeButton) {
            owner.upgradeLabel.a(Color.b);
            GameContext.getInstance().profile = null;
            GameContext.getInstance().game.a(
                    GameContext.getInstance().getOptions());

        } else if (regionImage == owner.optionsButton) {

            owner.optionsLabel.a(Color.b);

            GameContext.getInstance().profile = null;
            GameContext.getInstance().game.a(
                    GameContext.getInstance().getShop());
        } else if (regionImage == owner.startButton) {
            // Stage music is called before the switch to the game screen.
            AudioManager.stageMusic.b();

            owner.startLabel.a(Color.b);
            System.err.println("Level.level" + Layout.progress);

            GameContext.getInstance().profile = null;

            GameContext.getInstance().game.a(GameContext.getInstance().getGameScreen());
        }
    }
}
