/*
 * Opens an image file from the local file system for Coil. FileFactory builds a fetcher only for
 * Uris that Coil treats as file Uris and returns null for the rest. fetch converts the Uri to a
 * file path and hands Coil an image source over that path in the request's file system. It guesses
 * the MIME type from the file extension and reports the data as coming from disk.
 */
package fetch;

import coil3.decode.DataSource;
import coil3.decode.ImageSourceKt;

import coil3.ImageLoader;
import coil3.fetch.SourceFetchResult;
import coil3.Uri;
import coil3.UriKt;

import kotlin.coroutines.Continuation;

import coil3.request.Options;

import okio.Path;

import coil3.util.FileSystemsKt;
import coil3.util.MimeTypeMap;
import coil3.util.UtilsKt;

/**
 * A [Fetcher] that handles files on disk represented as [Uri]s.
 */
public final class FileFetcher implements Fetcher {

    private final Uri source;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        String filePath = UriKt.getFilePath(source);
        // A Uri that yields no path is rejected here, so fetch fails before any path is built.
        if (filePath == null) throw new IllegalStateException("filePath == null".toString());
        Path file = Path.get(filePath);
        // For example, a path ending in photo.jpg gives the extension jpg, which is then looked up
        // for its MIME type.
        return new SourceFetchResult(ImageSourceKt.ImageSource(file, options.getFileSystem(), null, null, null),
                MimeTypeMap.INSTANCE.getMimeTypeFromExtension(FileSystemsKt.getExtension(file)),
                DataSource.DISK);
    }

    public final static class FileFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoader config) {
            Uri source = (Uri) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(Uri data, Options options, ImageLoader imageLoader) {
            if (!UtilsKt.isFileUri(data)) return null;
            return new FileFetcher(data, options);
        }

        public FileFactory() {
        }
    }

    public FileFetcher(Uri source, Options options) {
        this.source = source;
        this.options = options;
    }
}
