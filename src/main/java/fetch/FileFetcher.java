package fetch;

import decode.DataSource;
import decode.ImageSources;

import app.fetch.ImageLoaderConfig;
import image.Uri;
import image.UriUtils;

import kotlin.coroutines.Continuation;

import request.Options;

import stream.FilePath;

import util.FileUtils;
import util.MimeUtils;
import util.PathUtils;

/**
 * A [Fetcher] that handles files on disk represented as [Uri]s.
 */
public final class FileFetcher implements Fetcher {

    private final Uri source;
    private final Options options;

    @Override
    public Object fetch(Continuation continuation) {
        FilePath.Companion companion = FilePath.Companion;
        String filePath = UriUtils.getFilePath(source);
        // A URI that yields no file path fails here with IllegalStateException, before anything
        // reaches the file system.
        if (filePath == null) throw new IllegalStateException("filePath == null".toString());
        FilePath file = FilePath.Companion.get(companion, filePath, false, 1, null);
        // The file is passed as a path rather than an open stream. The MIME type comes from the
        // file name, and DISK is reported.
        return new SourceResult(ImageSources.create(file, options.getFileSystem(), null, null, null, 28, null),
                MimeUtils.INSTANCE.getMimeTypeForFile(PathUtils.toFile(file)),
                DataSource.DISK);
    }

    public final static class FileFactory implements Fetcher.FetcherFactory {

        @Override
        public Fetcher create(Object data, Options options, ImageLoaderConfig config) {
            // A non-Uri argument fails here with ClassCastException.
            Uri source = (Uri) data;
            return newFetcher(source, options, config);
        }

        public Fetcher newFetcher(Uri data, Options options, ImageLoaderConfig imageLoader) {
            // Null marks a URI that is not a file as unsupported, as the factory contract allows.
            if (!FileUtils.isFile(data)) return null;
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
