/*
 * Passes px to Dimension.Pixels.requirePositive, returning it when it is above zero and throwing
 * IllegalArgumentException otherwise.
 */
package app.ui.core;

public abstract class DimensionUtils {
    public static final int validatePixels(int px) {
        return Dimension.Pixels.requirePositive(px);
    }
}
