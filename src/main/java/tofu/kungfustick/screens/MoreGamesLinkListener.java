/*
 * Release handler for the promotion images. Each of the three game images opens its matching entry
 * of the owner's marketUrls, and the text image opens moreGamesKey, all through the game host's
 * openUrl.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MoreGamesLinkListener extends ClickListener {
    final MoreGamesScreen owner;
    MoreGamesLinkListener(MoreGamesScreen moreGamesScreen)
    {
         owner = moreGamesScreen;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The checks are independent, but one event has one target, so at most one address opens
        // per release.
        Image image = (Image) event.getTarget();
        if (image == owner.firstImage) {
            GameContext.getInstance().game.host.openUrl(
                    owner.marketUrls[0]);
        }
        if ((Image) event.getTarget() == owner.secondImage) {
            GameContext.getInstance().game.host.openUrl(
                    owner.marketUrls[1]);
        }
        if ((Image) event.getTarget() == owner.thirdImage) {
            GameContext.getInstance().game.host.openUrl(
                    owner.marketUrls[2]);
        }
        if ((Image) event.getTarget() == owner.textImage) {
            GameContext.getInstance().game.host.openUrl(
                    owner.moreGamesKey);
        }
    }

}
