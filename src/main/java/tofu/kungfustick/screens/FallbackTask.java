package tofu.kungfustick.screens;

/**
 * Runnable that adds the score board to the second stage and logs a marker line first.
 */
final class FallbackTask implements Runnable {
    final LevelScreen owner;

    FallbackTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        System.err.println("Co cha vao day ko?");
        owner.stage2.addActor(owner.scoreBoard);
    }
}
