package fetch;

import coil3.ImageLoader;

import kotlin.coroutines.Continuation;

import coil3.request.Options;

/**
 * A [Fetcher] fetches the data of an image request.
 */
public interface Fetcher {

    /**
     * Implementations here return a SourceResult for encoded bytes or a DrawableResult for images
     * that are already in memory.
     */
    Object fetch(Continuation continuation);

    /**
     * Creates new [Fetcher] instances.
     */
    public interface FetcherFactory {

        /**
         * Create a new instance of [Fetcher].
         *
         * @param data The data to fetch.
         * @param options The [Options] for this request.
         * @param imageLoader The image loader configuration.
         * @return The [Fetcher] instance or null if the data is not supported.
         */
        Fetcher create(Object data, Options options, ImageLoader imageLoader);
    }
}
