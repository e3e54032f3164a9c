/*
 * Abstract data-binding base for a list section with an action button, top and bottom containers
 * and a RecyclerView, bound from two variables. The first is an enabled flag and the second is an
 * amount, each set through its own setter.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleListBinding extends ViewDataBinding {

    /**
     * Both values are boxed, so either one can be null as well as true/false or a number.
     */
    protected Boolean enabled;
    protected Double amount;

    public final MaterialButton actionButton;
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final RecyclerView itemList;

    protected ToggleListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, LinearLayout topContainer, LinearLayout bottomContainer, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.itemList = itemList;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setAmount(@Nullable Double amount);
}
