/*
 * A ResourceCallback that also exposes its Android View and Drawable.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import image.ResourceCallback;

public interface BindableView extends ResourceCallback {
    View getView();

    Drawable getDrawable();
}
