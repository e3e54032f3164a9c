/*
 * Shows an order's section header text through the bindLongDate adapter. setOrder, or setVariable
 * with id 66, marks bit 1 and schedules a rebind, and invalidateAll marks bit 2. executeBindings
 * snapshots and clears the flags under the lock, then reads the header text and applies it when
 * either bit was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class OrderHeaderBinding2 extends OrderBinding {
    private static final SparseIntArray VIEW_IDS = null;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private final LinearLayout container;
    /**
     * Every bit is set at start, so the binding reports pending until it first runs.
     */
    private long dirtyFlags = -1L;

    public OrderHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // The two mapped views are the root LinearLayout at index 0 and the header TextView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String headerText = null;
        Order order = this.order;
        // Mask 3 covers both the order-set bit and the invalidate-all bit.
        long changed = flags & 3L;
        if (changed != 0L) {
            if (order != null) {
                // With no order, bindLongDate receives null.
                headerText = order.getSectionHeaderText();
            }
        }

        if (changed != 0L) {
            BindingAdapters.bindLongDate(this.sectionHeader, headerText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private OrderHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.sectionHeader.setTag(null);
        this.setRootTag(root);
        // Runs last, after the tags are cleared, so the first bind is scheduled with bit 2 set.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A non-Order value throws ClassCastException at the cast.
        if (66 == variableId) {
            setOrder((Order) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
