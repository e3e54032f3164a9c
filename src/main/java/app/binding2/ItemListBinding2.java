/*
 * Abstract base for a layout with a button, a FontAwesome icon and a RecyclerView. A subclass
 * supplies these views and implements setItems to bind the list kept in items.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public abstract class ItemListBinding2 extends ViewDataBinding {
    public final MaterialButton button;
    public final FontAwesome icon;
    public final RecyclerView recycler;
    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    protected ArrayList items;

    protected ItemListBinding2(Object bindingComponent, View root, int localFieldCount, MaterialButton button, FontAwesome icon, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.recycler = recycler;
    }

    public abstract void setItems(ArrayList items);
}
