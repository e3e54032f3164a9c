/*
 * Abstract binding whose only view is a container, plus a nullable title.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public final RelativeLayout container;

    /**
     * This class declares no setter for mTitle.
     */
    @Nullable
    protected String mTitle;

}
