/*
 * Image load callbacks whose defaults do nothing, so implementers override only what they need.
 */
package image;

import coil3.Image;

public interface ResourceCallback {
    default void onResourceReady(Image resource) {
    }

    default void onResourceCleared(Image resource) {
    }

    default void onResourceFailed(Image resource) {
    }
}
