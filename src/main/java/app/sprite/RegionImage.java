/*
 * Image actor that draws one texture region itself. It is sized to the region's pixels, doubled
 * when the doubleSize setting is on, and scale and rotation are applied about its origin.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import tofu.kungfustick.config.GameSettings;

public class RegionImage extends Image {

    private TextureRegion region;

    public RegionImage(TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
        if (GameSettings.doubleSize)
            setSize(region.getRegionWidth() *2, region.getRegionHeight() *2);
        // The origin is centred only here, so setRegion keeps the old origin even when the size
        // changes.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public RegionImage() {}

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The no-argument constructor leaves region null, so nothing extra is drawn until
        // setRegion runs.
        if (region == null) return;

        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public final void setRegion(TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
        if (GameSettings.doubleSize)
            setSize(region.getRegionWidth() *2, region.getRegionHeight() *2);
    }
}
