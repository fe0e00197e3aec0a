package tofu.kungfustick.screens;

/**
 * Runnable that clears the screen's finished flag when it runs.
 */
final class ResetFlagTask implements Runnable {
    final LevelScreen owner;

    ResetFlagTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.finished = false;
    }
}
