package app.sprite;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import tofu.kungfustick.config.GameSettings;

/**
 * Image that swaps its drawable each frame to the current key frame of an Animation.
 */
public class AnimatedImage extends Image {

    public Animation animation;
    public boolean playing = false;
    public boolean stopOnFinish = false;
    public boolean looping = false;
    public float stateTime = 0;

    @Override
    public void act(float delta) {
        super.act(delta);

        // stateTime advances only while playing, so a stopped animation holds its frame.
        if (playing)
            stateTime += delta;
        // Throws if act runs before play has set an animation.
        // A new drawable is allocated on every frame.
        setDrawable(new TextureRegionDrawable((TextureRegion) animation.getKeyFrame(stateTime, looping)));

        // Stops the animation once it has run through its frames.
        if (animation.isAnimationFinished(stateTime) && stopOnFinish)
            playing = false;
    }

    /**
     * Restarts from frame zero and sizes the image to that frame, doubled when doubleSize is set.
     */
    public final void play(Animation animation, boolean looping) {
        this.animation = animation;
        this.looping = looping;
        stateTime = 0;
        TextureRegion tr = (TextureRegion) animation.getKeyFrame(0);
        setSize(tr.getRegionWidth(), tr.getRegionHeight());
        playing = true;
        if (GameSettings.doubleSize)
            setSize(tr.getRegionWidth() *2, tr.getRegionHeight() *2);
    }
}
