/*
 * Clears the context's cached story screen and switches the game to the menu screen when run.
 */
package tofu.kungfustick.screens;

final class LeaveStoryTask implements Runnable {
    final StoryScreen owner;

    LeaveStoryTask(StoryScreen storyScreen) {
        this.owner = storyScreen;
    }

    @Override
    public final void run() {
        GameContext.getInstance().storyScreen = null;
        GameContext.getInstance().game.setScreen(GameContext.getInstance().getMenuScreen());
    }
}
