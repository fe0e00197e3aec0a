package tofu.kungfustick.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;

/** Touch listener for a weapon row's upgrade button: scales it on press and release, then requests the upgrade. */
final class ItemHoverListener extends ClickListener
{
    final WeaponUpgradeItem item;

    ItemHoverListener(WeaponUpgradeItem weaponUpgradeItem)
    {
        item = weaponUpgradeItem;
    }

    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button)
    {
        RegionImage clickedButton = (RegionImage) event.e();

        if (clickedButton == item.upgradeButton)
        {
            float scaleX = 1.0F;
            float scaleY = 1.1F;
            float duration = 0.2F;
            // On touch-down the button stretches vertically to 1.1 over 0.2 seconds.
            item.upgradeButton.a(Actions.a(Actions.b(scaleX, scaleY, duration)));
        }

        return super.a(event, x, y, pointer, button);
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int button)
    {
        super.b(event, x, y, pointer, button);
        RegionImage clickedButton = (RegionImage) event.e();

        if (clickedButton == item.upgradeButton)
        {
            float scaleX = 1.0F;
            float scaleY = 1.0F;
            float duration = 0.2F;
            // The upgrade is requested only after the release animation ends; the cast assumes the
            // event target is a RegionImage.
            item.upgradeButton.a(Actions.a(Actions.b(scaleX, scaleY, duration), Actions.a(new ItemUpgradeAction(this))));
        }
    }
}
