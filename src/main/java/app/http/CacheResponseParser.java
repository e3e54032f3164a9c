/*
 * Static entry point that turns a buffered source into a CacheSession through
 * CacheSessions.create.
 */
package app.http;

import okio.BufferedSource;

public abstract class CacheResponseParser {
    public static final CacheSession parse(BufferedSource source) {
        return CacheSessions.create(source);
    }
}
