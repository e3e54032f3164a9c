/*
 * Binding base that holds one ImageView as the public final icon field, assigned once in the
 * constructor after ViewDataBinding setup.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBindingBase extends ViewDataBinding {
    public final ImageView icon;

    protected ImageViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
