package tofu.kungfustick.screens;

/**
 * Runnable that adds the power-up actor to the second stage and calls its z method.
 */
final class ShowNextTask implements Runnable {
    final LevelScreen owner;

    ShowNextTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.stage2.a(owner.powerUp);
        owner.powerUp.z();
    }
}
