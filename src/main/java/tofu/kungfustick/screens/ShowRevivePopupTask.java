package tofu.kungfustick.screens;

/**
 * Runnable that adds the revive popup to the second stage and calls its show method.
 */
final class ShowRevivePopupTask implements Runnable {
    final LevelScreen owner;

    ShowRevivePopupTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.stage2.addActor(owner.revivePopup);
        owner.revivePopup.show();
    }
}
