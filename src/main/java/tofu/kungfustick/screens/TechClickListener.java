/*
 * Completes or abandons a level purchase for the weapon in GameSettings.selectedSlot. Either click
 * also clears the cached tech screen, so the next onUpgrade builds a new one.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import app.sprite.RegionImage;

/**
 * Handles the upgrade and cancel buttons of TechUpgradeScreen. Both clicks return to the weapon
 * upgrade screen.
 */
final class TechClickListener extends ClickListener {
    final TechUpgradeScreen owner;

    TechClickListener(TechUpgradeScreen screen) {
        this.owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.getTarget();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // super.touchUp runs first so ClickListener's pressed state is updated even when the
        // release is ignored.
        super.touchUp(event, x, y, pointer, button);
        // A press released away from its button is cancelled.
        if (!isOver(event.getListenerActor(), x, y)) {
            return;
        }
        RegionImage clickedImage = (RegionImage) event.getTarget();
        if (clickedImage == this.owner.upgradeButton) {
            // The cost is read before the tier is raised, so it is the price of the level being
            // bought: at tier 3 the cost of level 4 is subtracted and the tier becomes 4. No exp
            // check happens here, because WeaponUpgradeScreen.onUpgrade checks exp before opening
            // this screen.
            GamePrefs.setExp(GamePrefs.getExp() - WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).getCost());
            GamePrefs.setWeaponTier(GameSettings.selectedSlot, GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1);
            GameContext.getInstance().techUpgradeScreen = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getWeaponUpgradeScreen());
        } else if (clickedImage == this.owner.cancelButton) {
            GameContext.getInstance().techUpgradeScreen = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getWeaponUpgradeScreen());
        }
    }
}
