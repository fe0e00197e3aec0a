package tofu.kungfustick.screens;

/**
 * Hides panels 1 to 5 once the sequence has moved past them; they stay on the stage.
 */
final class HideStoryTask implements Runnable
{
    final StoryScreen owner;

    HideStoryTask(StoryScreen storyScreen) {
        owner = storyScreen;
    }

    public final void run() {
        owner.story1.a(false);
        owner.story2.a(false);
        owner.story3.a(false);
        owner.story4.a(false);
        owner.story5.a(false);
    }
}
