package tofu.kungfustick.screens;

/**
 * Runnable that clears the screen's ultimateActive flag when it runs.
 */
final class EndUltimateTask implements Runnable {
    final LevelScreen owner;

    EndUltimateTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.ultimateActive = false;
    }
}
