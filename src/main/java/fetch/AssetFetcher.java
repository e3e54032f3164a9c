/*
 * Reads an image from the app's packaged assets for the Coil image loader. AssetFactory builds a
 * fetcher only for Uris that Coil recognizes as asset Uris and returns null otherwise, which the
 * interface treats as unsupported data. The fetcher opens the asset as a buffered okio stream and
 * returns it with a MIME type guessed from the path, marked as coming from disk.
 */
package fetch;

import coil3.decode.AssetMetadata;
import coil3.decode.DataSource;
import coil3.decode.ImageSourceKt;

import coil3.ImageLoader;
import coil3.fetch.SourceFetchResult;
import coil3.Uri;
import coil3.UriKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import coil3.request.Options;

import okio.Okio;

import coil3.util.MimeTypeMap;
import coil3.util.Utils_androidKt;

/**
 * A [Fetcher] that fetches asset files.
 *
 * The asset file's path is joined with '/' from the [Uri]'s path segments after the first.
 */
public final class AssetFetcher implements Fetcher {

    private final Uri source;
    private final Options options;

    public AssetFetcher(Uri source, Options options) {
        this.source = source;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        try {
            // For example, path segments [android_asset, images, logo.png] give the asset path
            // "images/logo.png".
            String path = String.join("/", CollectionsKt.drop(UriKt.getPathSegments(source), 1));
            return new SourceFetchResult(ImageSourceKt.ImageSource(Okio.buffer(Okio.source(options.getContext().getAssets().open(path))), options.getFileSystem(), new AssetMetadata(path)),
                    MimeTypeMap.INSTANCE.getMimeTypeFromUrl(path),
                    DataSource.DISK);
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw here only lets the compiler see that fetch
            // ends, and any error, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from opening the asset without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final static class AssetFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoader config) {
            // data must be a Uri; any other type fails this cast with a ClassCastException.
            Uri source = (Uri) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(Uri data, Options options, ImageLoader imageLoader) {
            if (!Utils_androidKt.isAssetUri(data)) return null;
            return new AssetFetcher(data, options);
        }

        public AssetFactory() {
        }
    }
}
