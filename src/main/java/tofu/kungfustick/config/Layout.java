package tofu.kungfustick.config;

import com.badlogic.gdx.math.Vector2;

/** Level progress and the map positions looked up by index. */
public final class Layout
{
    // Current level; advanced after a level is accomplished, up to 6.
    public static int progress = 2;

    /**
     * Map coordinates for indexes 1 to 6; the returned vectors are shared, so callers must not
     * change them.
     */
    static final Vector2 mapPosition1 = new Vector2(320.0F, 190.0F);
    static final Vector2 mapPosition2 = new Vector2(320.0F, 51.0F);
    static final Vector2 mapPosition3 = new Vector2(156.0F, 70.0F);
    static final Vector2 mapPosition4 = new Vector2(97.0F, 172.0F);
    static final Vector2 mapPosition5 = new Vector2(207.0F, 198.0F);
    static final Vector2 mapPosition6 = new Vector2(261.0F, 126.0F);

    /**
     * An index outside 1 to 6 falls back to mapPosition1.
     */
    public static Vector2 mapPositionFor(int index)
    {
        if (index == 1)
        {
            return mapPosition1;
        }
        if (index == 2)
        {
            return mapPosition2;
        }
        if (index == 3)
        {
            return mapPosition3;
        }
        if (index == 4)
        {
            return mapPosition4;
        }
        if (index == 5)
        {
            return mapPosition5;
        }
        if (index == 6)
        {
            return mapPosition6;
        }

        return mapPosition1;
    }
}
