/*
 * Holds the three views of an icon-and-label row (an icon view, its RelativeLayout container and a
 * TextView) as public final fields set once in the constructor. It declares no bindable variables,
 * so callers write to the views directly.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mUtilities.FontAwesomeSolid;

public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final FontAwesomeSolid icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView label;

    protected IconLabelBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                @NonNull FontAwesomeSolid icon, @NonNull RelativeLayout container, @NonNull TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
