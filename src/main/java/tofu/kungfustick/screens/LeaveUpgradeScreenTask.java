package tofu.kungfustick.screens;

/**
 * Drops the cached weapon upgrade screen, so the menu screen is shown and a later visit gets fresh
 * exp values.
 */
final class LeaveUpgradeScreenTask implements Runnable {
    final WeaponUpgradeClickListener owner;

    LeaveUpgradeScreenTask(WeaponUpgradeClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        GameContext.getInstance().options = null;
        GameContext.getInstance().game.setScreen(GameContext.getInstance().getMenuScreen());
    }
}
