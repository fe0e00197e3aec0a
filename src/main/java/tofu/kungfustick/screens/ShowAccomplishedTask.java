package tofu.kungfustick.screens;

/**
 * Runnable that adds the Accomplished dialog to the second stage.
 */
final class ShowAccomplishedTask implements Runnable {
    final LevelScreen owner;

    ShowAccomplishedTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.stage2.addActor(owner.accomplishedDialog);
    }
}
