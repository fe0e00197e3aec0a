/*
 * Wraps libGDX's Intersector rectangle overlap test in one static helper.
 */
package app.sprite;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public final class Collisions {

    public static boolean overlaps(Rectangle m, Rectangle n) {
        return Intersector.overlaps(m, n);
    }
}
