/*
 * Wraps a View in a coil ViewSizeResolver, passing the boolean flag through unchanged;
 * wrap$default fills in true for the flag when the caller leaves it out.
 */
package app.ui.core;

import android.view.View;

import coil3.size.ViewSizeResolver;
import coil3.size.ViewSizeResolverKt;

public abstract class ViewWrappers {
    public static final ViewSizeResolver wrap(View $this$wrap, boolean useView) {
        return ViewSizeResolverKt.ViewSizeResolver($this$wrap, useView);
    }

    /**
     * When the value 2 is set in the mask i, z is replaced with true before delegating, and obj is
     * ignored. For example, i = 2 always calls wrap(view, true), while i = 0 keeps the given z.
     */
    public static ViewSizeResolver wrap$default(View view, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        return wrap(view, z);
    }
}
