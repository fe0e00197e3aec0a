/*
 * Handles taps on the Accomplished dialog's Next and Menu labels with the same outcome as the
 * button listener. Next saves and advances the level, stops the music and switches to a game
 * screen; Menu saves the next level and switches to the menu. Here the progress is saved before
 * the dialog is removed.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;

/** Text-label listener inside the Accomplished dialog (Next/Menu). Saves progress and routes the next screen. */
final class DialogLabelListener extends ClickListener
{
    final AccomplishedDialog dialog;

    DialogLabelListener(AccomplishedDialog accomplishedDialog)
    {
        dialog = accomplishedDialog;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        super.touchUp(event, x, y, pointer, button);

        // The cast holds because this listener is attached only to nextLabel and menuLabel.
        Label clickedLabel = (Label) event.getTarget();

        if (clickedLabel == dialog.nextLabel)
        {
            // Progress stops at 6: from 5 it saves 6 and advances, and from 6 it changes nothing.
            if (Layout.progress != 6)
            {
                GamePrefs.setLevel(Layout.progress + 1);
                Layout.progress++;
            }

            dialog.remove();
            AudioManager.nextMusic().stop();
            // The cached reference is dropped before getGameScreen is asked for the screen to
            // show.
            GameContext.getInstance().gameScreen = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getGameScreen());

        }
        else if (clickedLabel == dialog.menuLabel)
        {
            // Progress is saved but not incremented, matching the button listener's Menu path.
            if (Layout.progress != 6)
            {
                GamePrefs.setLevel(Layout.progress + 1);
            }

            dialog.remove();
            GameContext.getInstance().gameScreen = null;
            System.err.println("MENU   MENU   MENU   MENU   MENU   MENU");
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getMenuScreen());
        }
    }
}
