/*
 * Abstract base that holds the section header TextView and the Order bound to it.
 * OrderHeaderBinding2 supplies the view and implements setOrder.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;

public abstract class OrderBinding extends ViewDataBinding {
    public final TextView sectionHeader;
    protected Order order;

    protected OrderBinding(Object bindingComponent, View root, int localFieldCount, TextView sectionHeader) {
        super(bindingComponent, root, localFieldCount);
        this.sectionHeader = sectionHeader;
    }

    public abstract void setOrder(Order order);
}
