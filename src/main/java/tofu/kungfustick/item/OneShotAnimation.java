package tofu.kungfustick.item;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;

/**
 * Explosion where boss 5's bomb lands: plays the six "explode" frames once (0.6 s, longer than the
 * boss's 500 ms hurt window) and then removes itself.
 */
public final class OneShotAnimation extends AnimatedImage
{
    public OneShotAnimation(TextureAtlas atlas)
    {
        play(AnimationFactory.createAnimation(atlas, "explode", 6, 0.1f), false);
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        if (animation.isAnimationFinished(stateTime))
        {
            remove();
        }
    }
}
