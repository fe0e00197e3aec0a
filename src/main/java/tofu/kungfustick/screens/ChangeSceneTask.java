package tofu.kungfustick.screens;

/**
 * Runnable that adds the score board to the second stage.
 */
final class ChangeSceneTask implements Runnable {
    final LevelScreen owner;

    ChangeSceneTask(LevelScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.stage2.addActor(owner.scoreBoard);
    }
}
