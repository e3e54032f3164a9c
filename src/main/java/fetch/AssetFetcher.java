package fetch;

import decode.AssetMetadata;
import decode.DataSource;
import decode.ImageSources;

import app.fetch.ImageLoaderConfig;
import image.Uri;
import image.UriUtils;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import request.Options;

import stream.Buffers;

import util.ContentUtils;
import util.MimeUtils;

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
        // Any failure, including a checked I/O exception from opening a missing asset, propagates
        // as is rather than being wrapped.
        try {
            String path = CollectionsKt.joinToString$default(CollectionsKt.c0(UriUtils.getPathSegments(source), 1), "/", null, null, 0, null, null, 62, null);
            // The MIME type is derived from the asset path alone. DISK is reported because the
            // bytes come from a packaged file.
            return new SourceResult(ImageSources.create(Buffers.buffer(Buffers.source(options.getContext().getAssets().open(path))), options.getFileSystem(), new AssetMetadata(path)),
                    MimeUtils.INSTANCE.getMimeType(path),
                    DataSource.DISK);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from opening the asset without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // return type only lets callers write "throw".
        throw (T) thrown;
    }

    public final static class AssetFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoaderConfig config) {
            // A non-Uri argument fails here with ClassCastException, so only Uri data may be
            // routed to this factory.
            Uri source = (Uri) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(Uri data, Options options, ImageLoaderConfig imageLoader) {
            // Null marks the data as unsupported, as the factory contract allows.
            if (!ContentUtils.isAndroidAsset(data)) return null;
            return new AssetFetcher(data, options);
        }

        public AssetFactory() {
        }
    }
}
