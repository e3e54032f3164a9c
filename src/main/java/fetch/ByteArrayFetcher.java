/*
 * Feeds a byte array to Coil as an image source for decoding. The factory wraps any byte array,
 * and each fetch writes the array into a new okio Buffer, so repeated fetches each read the whole
 * array from the start.
 */
package fetch;

import coil3.decode.DataSource;
import coil3.decode.ImageSourceKt;

import coil3.ImageLoader;
import coil3.fetch.SourceFetchResult;

import kotlin.coroutines.Continuation;

import coil3.request.Options;

import okio.Buffer;

/**
 * A [Fetcher] that uses a byte array as a source of data.
 */
public final class ByteArrayFetcher implements Fetcher {

    private final byte[] bytes;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        Buffer buffer = new Buffer();
        buffer.write(bytes);
        // No metadata and no MIME type are given, so the result carries no format hint beside the
        // bytes; the data is reported as coming from memory.
        return new SourceFetchResult(ImageSourceKt.ImageSource(buffer, options.getFileSystem(), null),
                null,
                DataSource.MEMORY);
    }

    public final static class ByteArrayFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoader config) {
            // Any data that is not a byte array fails this cast.
            byte[] source = (byte[]) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(byte[] data, Options options, ImageLoader imageLoader) {
            return new ByteArrayFetcher(data, options);
        }

        public ByteArrayFactory() {
        }
    }

    public ByteArrayFetcher(byte[] bytes, Options options) {
        this.bytes = bytes;
        this.options = options;
    }
}
