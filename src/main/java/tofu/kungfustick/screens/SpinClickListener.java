package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that fires the ultimate as soon as a touch starts, before the click logic runs.
 */
final class SpinClickListener extends ClickListener {
    final LevelScreen owner;

    SpinClickListener(LevelScreen screen) {
        super();
        owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // State 3 is skipped so useUltimate is not triggered again in that state.
        if (owner.state != 3) {
            owner.useUltimate();
        }

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
