package app.http;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

/**
 * A cache session that hands on the bytes left in one source, once. Closing it closes the source.
 */
final class CacheSessions implements CacheSession {
    private final BufferedSource source;

    private CacheSessions(BufferedSource source) {
        this.source = source;
    }

    static CacheSession create(BufferedSource source) {
        return new CacheSessions(source);
    }

    /**
     * Replaces whatever the file at location held with the source's bytes.
     */
    @Override
    public Object exchange(FileSystem target, Path location, Continuation continuation) {
        try (BufferedSink sink = Okio.buffer(target.sink(location, false))) {
            sink.writeAll(source);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object writeTo(BufferedSink sink, Continuation continuation) {
        try {
            sink.writeAll(source);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
