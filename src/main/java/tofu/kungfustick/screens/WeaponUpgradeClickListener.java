/*
 * Handles taps on the weapon upgrade screen's close and exp buttons. Close scales its button on
 * press and, unless the screen is locked, plays the scale again on release and then leaves for the
 * menu. The exp button starts the buy-exp purchase once, until the screen resets warningShown.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.BuyExpNames;
import app.sprite.RegionImage;

final class WeaponUpgradeClickListener extends ClickListener {
    final WeaponUpgradeScreen owner;

    WeaponUpgradeClickListener(WeaponUpgradeScreen screen) {
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((RegionImage) event.getTarget()) == this.owner.closeButton) {
            this.owner.closeButton.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.1f, 0.2f)));
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        RegionImage clickedImage = (RegionImage) event.getTarget();
        if (clickedImage == this.owner.closeButton) {
            if (!this.owner.locked) {
                // Actions.run sits at the end of the sequence, so the screen change waits for the
                // 0.2 second scale to finish.
                this.owner.closeButton.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.1f, 0.2f), Actions.run(new LeaveUpgradeScreenTask(this))));
            }
        } else if (clickedImage == this.owner.expButton && !this.owner.warningShown) {
            // Set before the purchase call so repeated taps start no second purchase until
            // WeaponUpgradeScreen.refresh clears it.
            this.owner.warningShown = true;
            GameSettings.showBuyExp = false;
            GameContext.getInstance().game.host.purchaseItem();
            GameContext.getInstance().game.host.trackEvent(BuyExpNames.buyExpScreen, BuyExpNames.buyExpName, BuyExpNames.buyExpTitle);
        }
    }
}
