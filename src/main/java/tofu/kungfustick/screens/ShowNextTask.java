package tofu.kungfustick.screens;

/**
 * Runnable that adds the power-up actor to the second stage and calls its show method.
 */
final class ShowNextTask implements Runnable {
    final LevelScreen owner;

    ShowNextTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.stage2.addActor(owner.powerUp);
        owner.powerUp.show();
    }
}
