/*
 * Hides the first five story panels when run; story6, the background and the labels keep their
 * visibility.
 */
package tofu.kungfustick.screens;

final class HideStoryTask implements Runnable
{
    final StoryScreen owner;

    HideStoryTask(StoryScreen storyScreen) {
        owner = storyScreen;
    }

    public final void run() {
        owner.story1.setVisible(false);
        owner.story2.setVisible(false);
        owner.story3.setVisible(false);
        owner.story4.setVisible(false);
        owner.story5.setVisible(false);
    }
}
