/*
 * Handles release of the fire button on a LevelScreen. Unless the screen is in state 3 or the hero
 * is already attacking, it records whether this tap closely followed the previous one, lowers
 * maxHealth by 5 and starts the hero's attack.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;

final class FireClickListener extends ClickListener {
    final LevelScreen owner;

    FireClickListener(LevelScreen screen) {
        super();
        owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (owner.state != 3 && !owner.hero.isAttacking) {
            long currentTime = TimeUtils.nanoTime();
            // A tap within the threshold after the previous one counts as rapid
            if (currentTime - owner.lastTapTime > owner.rapidTapWindow) {
                owner.hero.attackQueued = false;
            } else {
                owner.hero.attackQueued = true;
            }
            owner.lastTapTime = currentTime;
            
            // Only positive values are reduced, so 3 becomes -2 and then stays there.
            if (owner.maxHealth > 0) {
                owner.maxHealth -= 5;
            }
            
            owner.hero.startAttack();
        }
    }
}
