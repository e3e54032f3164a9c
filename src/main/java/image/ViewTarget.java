/*
 * Resource callback tied to a view, whose resources AnimatableTarget uses to convert images.
 */
package image;

import android.view.View;

public interface ViewTarget extends ResourceCallback {
    View getView();
}
