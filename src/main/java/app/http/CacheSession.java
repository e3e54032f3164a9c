/*
 * Declares a closeable session whose suspending operations copy its content to a file path or to a
 * sink.
 */
package app.http;

import kotlin.coroutines.Continuation;

import okio.BufferedSink;
import okio.FileSystem;
import okio.Path;

public interface CacheSession extends AutoCloseable {
    Object exchange(FileSystem target, Path location, Continuation continuation);

    Object writeTo(BufferedSink sink, Continuation continuation);
}
