/*
 * Shows an end sequence. showEnding picks one of two result frames, attaches the animation image
 * and, once a four-second alpha action finishes, ShowEndImageAction attaches the result image.
 * reset detaches both images and the dialog itself, so showEnding can run again on the same
 * instance.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;
import app.sprite.RegionImage;

/** End window that plays an animation before showing its result image. */
public final class EndDialog extends Group
{
    TextureAtlas atlas;
    RegionImage background;
    RegionImage endImage;
    AnimatedImage animationImage;
    Animation endAnimation;

    public final void showEnding(boolean useFirstImage)
    {
        animationImage.stateTime = 0.0F;

        // True selects frame 4 of the "end" regions and false selects frame 5; the choice is made
        // before the image is attached.
        if (useFirstImage)
        {
            endImage.setRegion(atlas.findRegion("end", 4));

        }
        else
        {
            endImage.setRegion(atlas.findRegion("end", 5));
        }

        addActor(animationImage);
        // The result image appears only after the four-second alpha action ends, when Actions.run
        // invokes ShowEndImageAction.
        animationImage.addAction(Actions.sequence(Actions.alpha(1.0F, 4.0F), Actions.run(new ShowEndImageAction(this))));
    }

    public final void reset()
    {
        // Both children are removed here because showEnding adds animationImage again and the
        // action adds endImage again.
        animationImage.remove();
        endImage.remove();
        remove();
    }

    public EndDialog(TextureAtlas atlas)
    {
        this.atlas = atlas;
        background = new RegionImage(atlas.findRegion("end_bg"));
        addActor(background);

        // Built here but attached only later by ShowEndImageAction.
        endImage = new RegionImage(atlas.findRegion("end", 4));
        // Touch is disabled on both images, so touches on them are not stopped there.
        endImage.setTouchable(Touchable.disabled);

        animationImage = new AnimatedImage();
        endAnimation = AnimationFactory.createAnimation(atlas, "end", 3, 1.0F);
        animationImage.play(endAnimation, false);

        animationImage.setPosition(235.0F, 128.0F);
        animationImage.setTouchable(Touchable.disabled);
    }
}
