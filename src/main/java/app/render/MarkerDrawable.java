/*
 * Wraps a parsed SVG as a coil Image. draw renders the SVG onto the given Canvas with the stored
 * RenderOptions, while width and height are the constructor values and are not measured from the
 * SVG. The image marks itself shareable.
 */
package app.render;

import android.graphics.Canvas;

import coil3.Image;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

public final class MarkerDrawable implements Image {
    private final SVG painter;
    private final RenderOptions bounds;
    private final int width;
    private final int height;
    @Override
    public boolean getShareable() {
        return true;
    }

    /**
     * A fixed estimate that does not depend on width, height or the SVG content.
     */
    @Override
    public long getSize() {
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
        this.painter.renderToCanvas(canvas, this.bounds);
    }

    public MarkerDrawable(SVG painter, RenderOptions bounds, int width, int height) {
        this.painter = painter;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }
}
