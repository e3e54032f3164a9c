/*
 * Exposes the single image view of its layout, with no bound variables; the root and
 * localFieldCount go to the base unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected ImageOnlyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
