/*
 * Passes a Drawable to Coil as a ready image without decoding. fetch checks whether the drawable
 * is a vector. If so, it rasterizes it to a Bitmap using the request's bitmap config, size, scale,
 * maximum bitmap size and precision, and wraps that bitmap in a BitmapDrawable. Otherwise the
 * drawable is returned as given. The factory accepts every Drawable.
 */
package fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil3.decode.DataSource;

import coil3.ImageLoader;
import coil3.fetch.ImageFetchResult;
import coil3.Image_androidKt;

import kotlin.coroutines.Continuation;

import coil3.request.ImageRequestsKt;
import coil3.request.ImageRequests_androidKt;
import coil3.request.Options;

import coil3.size.Precision;

import coil3.util.DrawableUtils;
import coil3.util.Utils_androidKt;

/**
 * A [Fetcher] that fetches data from [Drawable]s.
 */
public final class DrawableFetcher implements Fetcher {

    private final Drawable drawable;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        boolean isBitmap = Utils_androidKt.isVector(drawable);
        Drawable result = drawable;
        // Only vectors are converted; any other drawable, bitmap-backed ones included, is returned
        // unchanged.
        if (isBitmap) {
            Bitmap bitmap = DrawableUtils.INSTANCE.convertToBitmap(drawable, ImageRequests_androidKt.getBitmapConfig(options), options.getSize(), options.getScale(), ImageRequestsKt.getMaxBitmapSize(options), options.getPrecision() == Precision.INEXACT);
            result = new BitmapDrawable(options.getContext().getResources(), bitmap);
        }
        // The middle flag is true exactly when the vector was rasterized, marking the result as
        // sampled; unconverted drawables report false.
        return new ImageFetchResult(
                Image_androidKt.asImage(result),
                isBitmap,
                DataSource.MEMORY);
    }

    public final static class DrawableFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoader imageLoader) {
            // Any data that is not a Drawable fails this cast.
            Drawable source = (Drawable) data;
            return newFetcher(source, options, imageLoader);
        }

        public Fetcher newFetcher(Drawable data, Options options, ImageLoader imageLoader) {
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
