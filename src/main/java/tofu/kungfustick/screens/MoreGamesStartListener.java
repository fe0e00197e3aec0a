/*
 * Leaves the promotion page for the story screen as soon as the panel is pressed, dropping
 * GameContext's reference to this screen first.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MoreGamesStartListener extends ClickListener {
    final MoreGamesScreen owner;
    MoreGamesStartListener(MoreGamesScreen moreGamesScreen)
    {
        owner = moreGamesScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        GameContext.getInstance().moreGamesScreen = null;
        GameContext.getInstance().game.setScreen(
                GameContext.getInstance().getStoryScreen());

        // Returning true claims the touch; ClickListener's own press tracking does not run because
        // super is not called.
        return true;
    }
}
