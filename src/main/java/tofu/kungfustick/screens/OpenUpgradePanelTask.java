package tofu.kungfustick.screens;

/**
 * Runnable that moves the screen's state to its upgrade-panel value and adds the upgrade panel to
 * the second stage.
 */
final class OpenUpgradePanelTask implements Runnable {
    final HudButtonListener owner;

    OpenUpgradePanelTask(HudButtonListener hudButtonListener) {
        owner = hudButtonListener;
    }

    public final void run() {
        System.err.println("stateGa" + owner.screen.state);
        // Only states 1 and 4 advance, to 2 and 5; any other state is left unchanged.
        if (owner.screen.state == 1) {
            owner.screen.state = 2;
        } else if (owner.screen.state == 4) {
            owner.screen.state = 5;
        }
        owner.screen.stage2.addActor(owner.screen.menu);
        owner.screen.menu.refreshLevels();
    }
}
