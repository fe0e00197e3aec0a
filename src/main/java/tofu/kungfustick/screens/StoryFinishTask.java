/*
 * Plays headSound1 when music is enabled, then sets started so StoryScreen lets a touch leave the
 * story.
 */
package tofu.kungfustick.screens;

import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.save.GamePrefs;

final class StoryFinishTask implements Runnable
{
    final StoryScreen owner;

    StoryFinishTask(StoryScreen storyScreen) {
        owner = storyScreen;
    }

    public final void run() {
        if (GamePrefs.isMusicEnabled()){
            AudioManager.headSound1.play();
        }
        owner.started = true;
    }
}
