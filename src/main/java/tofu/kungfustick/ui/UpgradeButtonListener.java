/*
 * Animates a weapon row's upgrade button on press and release. After the release animation ends,
 * it runs ItemUpgradeAction, which checks the tier and calls the row's UpgradeListener.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;

/** Touch listener for a weapon row's upgrade button: scales it on press and release, then requests the upgrade. */
final class UpgradeButtonListener extends ClickListener
{
    final WeaponUpgradeItem item;

    UpgradeButtonListener(WeaponUpgradeItem weaponUpgradeItem)
    {
        item = weaponUpgradeItem;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        // The cast holds because this listener is attached only to the upgrade button image.
        RegionImage clickedButton = (RegionImage) event.getTarget();

        if (clickedButton == item.upgradeButton)
        {
            // A press stretches the button vertically to 1.1 over 0.2 seconds.
            item.upgradeButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.1F, 0.2F)));
        }

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        super.touchUp(event, x, y, pointer, button);
        RegionImage clickedButton = (RegionImage) event.getTarget();

        if (clickedButton == item.upgradeButton)
        {
            // The upgrade is requested 0.2 seconds after release, once the button is back at
            // normal scale, because Actions.run follows the scale action in the sequence.
            item.upgradeButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.run(new ItemUpgradeAction(this))));
        }
    }
}
