package image;

import app.fetch.Resource;

/**
 * Empty defaults let implementers override only the events they handle.
 */
public interface ResourceCallback {
    default void onResourceReady(Resource resource) {
    }

    default void onResourceCleared(Resource resource) {
    }

    default void onResourceFailed(Resource resource) {
    }
}
