/*
 * A map-selection button that reports its fixed mapIndex to a MapSelectListener through
 * MapButtonListener when tapped.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;

/** Map-selection button sprite shown in the select-map screen. */
public final class MapButton extends RegionImage
{
    /**
     * Initialized before the constructor body runs, so addListener in the constructor receives it.
     */
    ClickListener clickListener = new MapButtonListener(this);
    TextureAtlas atlas;
    int mapIndex;
    /**
     * Must be set with setListener before the first tap, since MapButtonListener calls it with no
     * null check.
     */
    MapSelectListener listener;

    public final void setListener(MapSelectListener listener)
    {
        this.listener = listener;
    }

    public MapButton(TextureAtlas atlas, int index)
    {
        // Every button starts with the first "selectMap" frame, whatever its index.
        setRegion(atlas.findRegion("selectMap", 1));
        this.atlas = atlas;
        mapIndex = index;
        addListener(clickListener);
    }
}
