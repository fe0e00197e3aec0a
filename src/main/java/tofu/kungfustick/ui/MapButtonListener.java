/*
 * Forwards a release on a MapButton to the button's MapSelectListener, along with that button's
 * index.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Map-button listener: passes the map selection on to the MapSelectListener. */
final class MapButtonListener extends ClickListener
{
    final MapButton owner;

    MapButtonListener(MapButton button)
    {
        owner = button;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        // Returning ClickListener's result keeps the press accepted, so touchUp is delivered.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        super.touchUp(event, x, y, pointer, button);
        // Runs after ClickListener's own handling on each release this listener receives, passing
        // the button's fixed index.
        owner.listener.onSelect(owner.mapIndex);
    }
}
