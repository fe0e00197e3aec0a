/*
 * Base fighter on AnimatedImage whose health and attack start at 0 until setLevel copies them from
 * the Difficulty entry for a stage.
 */
package tofu.kungfustick.boss;

import app.sprite.AnimatedImage;
import app.sprite.RegionImage;

import com.badlogic.gdx.math.Rectangle;

import tofu.kungfustick.config.Difficulty;

public class Combatant extends AnimatedImage {

    public float health = 0;
    public float attack = 0;
    Rectangle hitBox;
    Rectangle hurtBox;
    RegionImage idleAnimation;
    RegionImage currentAnimation;

    public Combatant() {
        // Field initializers have already run, so both lines always print 0.
        System.err.println("health" + health);
        System.err.println("attack" + attack);
    }

    public final void setLevel(int stage) {
        health = Difficulty.forIndex(stage).health;
        attack = Difficulty.forIndex(stage).attack;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Empty default; subclasses supply the reaction to a hit.
     */
    public void onHit(int damage, int knockbackDirection, float knockbackDistance) {
        // override this
    }

    /**
     * Returns null unless a subclass has assigned hitBox.
     */
    public final Rectangle getHitBox() {
        return hitBox;
    }
}
