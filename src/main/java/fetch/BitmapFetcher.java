/*
 * Hands an in-memory Bitmap to Coil without decoding: the factory accepts every Bitmap, and fetch
 * wraps it in a BitmapDrawable built with the request context's resources.
 */
package fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import coil3.decode.DataSource;

import coil3.ImageLoader;
import coil3.fetch.ImageFetchResult;
import coil3.Image_androidKt;

import kotlin.coroutines.Continuation;

import coil3.request.Options;

/**
 * A [Fetcher] that wraps [Bitmap]s.
 */
public final class BitmapFetcher implements Fetcher {

    private final Bitmap bitmap;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        // The false argument is the isSampled flag, because the bitmap is passed on at its own
        // size; the source is reported as memory.
        return new ImageFetchResult(
                Image_androidKt.asImage(new BitmapDrawable(options.getContext().getResources(), bitmap)),
                false,
                DataSource.MEMORY);
    }

    public final static class BitmapFactory2 implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoader config) {
            // The factory never returns null, so any non-Bitmap data fails this cast instead.
            Bitmap source = (Bitmap) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(Bitmap data, Options options, ImageLoader imageLoader) {
            return new BitmapFetcher(data, options);
        }

        public BitmapFactory2() {
        }
    }

    public BitmapFetcher(Bitmap bitmap, Options options) {
        this.bitmap = bitmap;
        this.options = options;
    }
}
