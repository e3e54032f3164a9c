/*
 * Computes the size of a Rect as right minus left and bottom minus top, so an inverted rect gives
 * negative values.
 */
package app.render;

import androidx.compose.ui.geometry.Rect;

public abstract class BoundsUtils {
    public static final float getWidth(Rect rect) {
        return rect.getRight() - rect.getLeft();
    }

    public static final float getHeight(Rect rect) {
        return rect.getBottom() - rect.getTop();
    }
}
