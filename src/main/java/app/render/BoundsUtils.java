package app.render;

public abstract class BoundsUtils {
    /**
     * Gives a negative width when right is less than left. No clamping is done.
     */
    public static final float getWidth(Geometry.Rect rect) {
        return rect.getRight() - rect.getLeft();
    }

    public static final float getHeight(Geometry.Rect rect) {
        return rect.getBottom() - rect.getTop();
    }
}
