package app.http;

public abstract class CacheResponseParser {
    /**
     * The returned session is AutoCloseable; callers must close it.
     */
    public static final CacheSession parse(lq.g_2 source) {
        return CacheSessions.create(CacheSessions.wrap(source));
    }
}
