/*
 * Abstract binding that holds an action button and a recycler view, plus a nullable Integer count
 * whose setter is left to a concrete subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemListBinding extends ViewDataBinding {

    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;

    /**
     * A boxed Integer, so null is accepted and kept separate from 0.
     */
    @Nullable
    protected Integer count;
    /**
     * An implementation must handle null.
     */
    public abstract void setCount(@Nullable Integer count);

}
