package fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import decode.DataSource;

import app.fetch.ImageLoaderConfig;
import image.Images;

import kotlin.coroutines.Continuation;

import request.ConfigUtils;
import request.Options;

import app.ui.core.IntrinsicSizeMode;

import util.ContentUtils;
import util.DrawableUtils;

/**
 * A [Fetcher] that fetches data from [Drawable]s.
 */
public final class DrawableFetcher implements Fetcher {

    private final Drawable drawable;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        // A drawable that needs a bitmap is rendered into one here. Any other drawable passes
        // through as is, and the flag records which case happened.
        boolean isBitmap = ContentUtils.needsBitmap(drawable);
        Drawable result = drawable;
        if (isBitmap) {
            // Renders at the requested width and height in the request's bitmap config. The last
            // argument is true only for INEXACT precision.
            Bitmap bitmap = DrawableUtils.INSTANCE.toBitmap(drawable, ConfigUtils.getConfig(options), options.getWidth(), options.getHeight(), options.getPrecision() == IntrinsicSizeMode.INEXACT);
            result = new BitmapDrawable(options.getContext().getResources(), bitmap);
        }
        // Both paths report MEMORY because no bytes are read from disk or network.
        return new DrawableResult(
                Images.asImage(result),
                isBitmap,
                DataSource.MEMORY);
    }

    public final static class DrawableFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoaderConfig imageLoader) {
            Drawable source = (Drawable) data;
            return newFetcher(source, options, imageLoader);
        }

        public Fetcher newFetcher(Drawable data, Options options, ImageLoaderConfig imageLoader) {
            // Every Drawable is accepted, so this factory never returns null.
            return new DrawableFetcher(data, options);
        }

        public DrawableFactory() {
        }
    }

    public DrawableFetcher(Drawable drawable, Options options) {
        this.drawable = drawable;
        this.options = options;
    }
}
