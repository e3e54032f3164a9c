/*
 * Feeds a ByteBuffer to Coil for decoding: the factory wraps any ByteBuffer, and fetch turns its
 * remaining bytes into a buffered okio source through ByteBufferSources.asSource.
 */
package fetch;

import coil3.decode.ByteBufferMetadata;
import coil3.decode.DataSource;
import coil3.decode.ImageSourceKt;

import coil3.ImageLoader;
import coil3.fetch.SourceFetchResult;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import coil3.request.Options;

import okio.Okio;

/**
 * A [Fetcher] that uses a [ByteBuffer] as a source of data.
 */
public final class ByteBufferFetcher implements Fetcher {

    private final ByteBuffer buffer;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        // Reading goes through a slice of the buffer, so the caller's buffer position is not
        // advanced. The ByteBufferMetadata is built from the same buffer, and no MIME type is
        // given.
        return new SourceFetchResult(ImageSourceKt.ImageSource(Okio.buffer(ByteBufferSources.asSource(buffer)), options.getFileSystem(), new ByteBufferMetadata(buffer)),
                null,
                DataSource.MEMORY);
    }

    public final static class ByteBufferFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoader config) {
            // Any data that is not a ByteBuffer fails this cast.
            ByteBuffer source = (ByteBuffer) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(ByteBuffer data, Options options, ImageLoader imageLoader) {
            return new ByteBufferFetcher(data, options);
        }

        public ByteBufferFactory() {
        }
    }

    public ByteBufferFetcher(ByteBuffer buffer, Options options) {
        this.buffer = buffer;
        this.options = options;
    }
}
