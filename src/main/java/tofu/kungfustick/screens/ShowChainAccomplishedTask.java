package tofu.kungfustick.screens;

/**
 * Runnable that adds the Accomplished dialog to the second stage and logs a marker line first.
 */
final class ShowChainAccomplishedTask implements Runnable {
    final LevelScreen owner;

    ShowChainAccomplishedTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        System.err.println("Co cha vao day ko?");
        owner.stage2.addActor(owner.accomplishedDialog);
    }
}
