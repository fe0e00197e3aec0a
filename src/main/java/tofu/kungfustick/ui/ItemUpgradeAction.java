package tofu.kungfustick.ui;

import tofu.kungfustick.save.GamePrefs;

/** Requests an upgrade of the row's weapon unless it is already at the top level. */
final class ItemUpgradeAction implements Runnable
{
    final UpgradeButtonListener listener;

    ItemUpgradeAction(UpgradeButtonListener buttonListener)
    {
        listener = buttonListener;
    }

    @Override
    public final void run()
    {
        // Checked again when the action runs, so a weapon already at tier 4 never reaches the
        // callback. The callback must have been set, or this throws NullPointerException.
        if (GamePrefs.getWeaponTier(listener.item.weaponType) < 4)
        {
            listener.item.callback.onUpgrade(listener.item.weaponType);
        }
    }
}
