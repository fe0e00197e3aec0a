/*
 * Handles taps on the Accomplished dialog's two transparent button images. Next saves and advances
 * the level, then switches to a game screen; Menu saves the next level and shows the menu screen.
 * Both clear GameContext's gameScreen before switching screens.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;

/** Button listener inside the Accomplished dialog (Next/Menu). Listens on the button sprite and handles level progression. */
final class DialogButtonListener extends ClickListener
{
    final AccomplishedDialog dialog;

    DialogButtonListener(AccomplishedDialog accomplishedDialog)
    {
        dialog = accomplishedDialog;
    }

    /**
     * Repeats the label listener's routing for taps on the transparent button areas.
     */
    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        // Lets ClickListener finish its own release handling before the routing below.
        super.touchUp(event, x, y, pointer, button);

        // The cast holds because this listener is attached only to nextButton and menuButton.
        RegionImage clickedButton = (RegionImage) event.getTarget();

        if (clickedButton == dialog.nextButton)
        {
            dialog.remove();
            AudioManager.nextMusic().stop();

            // At progress 6 nothing is saved or advanced; otherwise, for example at progress 3,
            // level 4 is saved and progress becomes 4.
            if (Layout.progress != 6)
            {
                GamePrefs.setLevel(Layout.progress + 1);
                Layout.progress++;
            }

            GameContext.getInstance().gameScreen = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getGameScreen());

        }
        else if (clickedButton == dialog.menuButton)
        {
            // Menu saves the next level but leaves Layout.progress unchanged, so progress 3 saves
            // 4 and stays 3 in memory.
            if (Layout.progress != 6)
            {
                GamePrefs.setLevel(Layout.progress + 1);
            }

            dialog.remove();
            System.err.println("MENU   MENU   MENU   MENU   MENU   MENU");
            GameContext.getInstance().gameScreen = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getMenuScreen());
        }
    }
}
