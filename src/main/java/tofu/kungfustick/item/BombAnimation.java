package tofu.kungfustick.item;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;

/** Boss 5's thrown bomb: loops the four "bomb" frames; Boss5 moves it, adds it and removes it. */
public final class BombAnimation extends AnimatedImage
{
    public BombAnimation(TextureAtlas atlas)
    {
        play(AnimationFactory.createAnimation(atlas, "bomb", 4, 0.1f), true);
    }
}
