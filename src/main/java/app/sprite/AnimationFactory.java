/*
 * Builds libGDX Animation objects from the numbered atlas regions that share one key. Frames come
 * either in stored order or in an order picked by an index array, and each variant can also mirror
 * its frames horizontally.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class AnimationFactory {

    public static Animation createAnimation(TextureAtlas atlas, String key, int keyFrames, float frameDuration) {
        TextureRegion[] animationFrames = new TextureRegion[keyFrames];

        // findRegions is called again on every pass, and keyFrames must not exceed the number of
        // regions under key, or get throws.
        for (int i = 0; i < keyFrames; i++)
            animationFrames[i] = atlas.findRegions(key).get(i);

        return new Animation(frameDuration, animationFrames);
    }

    public static Animation createAnimationFromIndices(TextureAtlas atlas, String key, int keyFrames, int[] indices, float frameDuration) {
        TextureRegion[] animationFrames = new TextureRegion[keyFrames];

        // Frame i is region indices[i], so indices {2, 0, 1} with keyFrames 3 plays the third,
        // first, then second region; indices needs at least keyFrames entries.
        for (int i = 0; i < keyFrames; i++)
            animationFrames[i] = atlas.findRegions(key).get(indices[i]);

        return new Animation(frameDuration, animationFrames);
    }

    public static Animation createFlippedAnimation(TextureAtlas atlas, String key, int keyFrames, float frameDuration) {
        TextureRegion[] animationFrames = new TextureRegion[keyFrames];

        for (int i = 0; i < keyFrames; i++) {
            animationFrames[i] = atlas.findRegions(key).get(i);
            // flip(true, false) mirrors the region across its vertical axis.
            animationFrames[i].flip(true, false);
        }

        return new Animation(frameDuration, animationFrames);
    }

    public static Animation createFlippedAnimationFromIndices(TextureAtlas atlas, String key, int keyFrames, int[] indices, float frameDuration) {
        TextureRegion[] animationFrames = new TextureRegion[keyFrames];

        for (int i = 0; i < keyFrames; i++) {
            animationFrames[i] = atlas.findRegions(key).get(indices[i]);
            animationFrames[i].flip(true, false);
        }

        return new Animation(frameDuration, animationFrames);
    }
}
