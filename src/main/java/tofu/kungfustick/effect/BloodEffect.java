/*
 * One-shot blood splash actor. playBlood builds a non-looping animation from the atlas given to
 * the constructor, starts it and places the actor; act then calls remove once that animation has
 * finished.
 */
package tofu.kungfustick.effect;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class BloodEffect extends AnimatedImage {
    
    Animation bloodAnimation;
    
    TextureAtlas atlas;
    
    public BloodEffect(TextureAtlas atlas) {
        this.atlas = atlas;
    }
    
    /**
     * playBlood must run before the first act, because bloodAnimation is null until then.
     */
    @Override
    public final void act(float delta) {
        super.act(delta);
        if (bloodAnimation.isAnimationFinished(stateTime)) {
            remove();
        }
    }
    
    /**
     * Any code other than 1 picks blood2, whose flipping is the inverse of isFlip: isFlip true
     * gives flipped blood1 or unflipped blood2. At 0.05 s per frame, blood1 (5 frames) lasts 0.25
     * s and blood2 (4 frames) 0.2 s.
     */
    public final void playBlood(boolean isFlip, int code, float x, float y) {
        if (isFlip) {
            if (code == 1) {
                bloodAnimation = AnimationFactory.createFlippedAnimation(atlas, "blood1", 5, 0.05f);
            } else {
                bloodAnimation = AnimationFactory.createAnimation(atlas, "blood2", 4, 0.05f);
            }
        } else {
            if (code == 1) {
                bloodAnimation = AnimationFactory.createAnimation(atlas, "blood1", 5, 0.05f);
            } else {
                bloodAnimation = AnimationFactory.createFlippedAnimation(atlas, "blood2", 4, 0.05f);
            }
        }
        
        // Not looped, so isAnimationFinished eventually returns true and act calls remove.
        play(bloodAnimation, false);
        
        setX(x);
        setY(y);
    }
}
