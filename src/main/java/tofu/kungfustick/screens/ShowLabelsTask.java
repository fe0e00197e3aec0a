/*
 * Adds the origin and Bangkok labels to the story stage, drawn above every actor already there.
 */
package tofu.kungfustick.screens;

final class ShowLabelsTask implements Runnable
{
    final StoryScreen owner;

    ShowLabelsTask(StoryScreen storyScreen) {
        owner = storyScreen;
    }

    public final void run() {
        owner.stage.addActor(owner.fromLabel);
        owner.stage.addActor(owner.bangkokLabel);
    }
}
