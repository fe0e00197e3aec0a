package tofu.kungfustick.ui;

/** Listener interface for weapon-upgrade selection events. */
public interface UpgradeListener
{
    /**
     * Receives the 1 to 5 weapon type used by WeaponTable.
     */
    void onUpgrade(int weaponType);
}
