package app.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import tofu.kungfustick.config.GameSettings;

/**
 * Image that draws a TextureRegion directly, sized to the region and doubled under doubleSize.
 */
public class RegionImage extends Image {

    private TextureRegion region;

    public RegionImage(TextureRegion region) {
        this.region = region;
        c(region.p(), region.q());
        // Origin is set from the undoubled size, so under doubleSize it lands at a quarter of the
        // final size, not the centre.
        e(i() / 2, j() / 2);
        if (GameSettings.doubleSize)
            c(region.p() *2, region.q() *2);
    }

    /**
     * Leaves region null; draw then only does the base Image drawing until setRegion is called.
     */
    public RegionImage() {}

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (region == null) return;

        // Draws with the actor's position, origin, size, scale and rotation.
        batch.draw(region, g(), h(), m(), n(), i(), j(), o(), p(), q());
    }

    /**
     * Unlike the constructor, the origin is not reset here; region must be non-null.
     */
    public final void setRegion(TextureRegion region) {
        this.region = region;
        c(region.p(), region.q());
        if (GameSettings.doubleSize)
            c(region.p() *2, region.q() *2);
    }
}
