package app.render;

import android.graphics.Canvas;

import fetch.Paintable;

import drawing.Bounds;
import drawing.Painter;

/**
 * Paints through painter into fixed bounds. Reported width and height come from the constructor,
 * not the painter.
 */
public final class MarkerDrawable implements Paintable {
    private final Painter painter;
    private final Bounds bounds;
    private final int width;
    private final int height;
    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public long getSizeBytes() {
        // A fixed estimate that does not vary with width or height.
        return 2048L;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the stored bounds, not the canvas size.
        this.painter.paint(canvas, this.bounds);
    }

    public MarkerDrawable(Painter painter, Bounds bounds, int width, int height) {
        this.painter = painter;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }
}
