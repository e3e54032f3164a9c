/*
 * Binds a host card that is shown only when the order detail carries a host id. setOrderDetail, or
 * setVariable with id 66, stores the detail, sets bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings clears the flags and sets the root container's visibility whenever
 * either bit was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class HostCardBinding extends OrderDetailBinding13 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id; the only mapped view is the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1L;

    @Override
    public void setOrderDetail(@Nullable ResponseOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ResponseOrderDetail orderDetail = this.orderDetail;

        boolean hasHost = false;
        // Mask 3 covers a new detail (bit 1) or a full invalidation (bit 2). A null detail and a
        // detail whose getHostId() returns null both leave hasHost false and hide the card; any
        // non-null host id shows it.
        if ((dirtyFlags & 3) != 0L && (orderDetail != null ? orderDetail.getHostId() : null) != null) {
            hasHost = true;
        }

        // Invoke data-bound expressions
        if ((dirtyFlags & 3) != 0L) {
            BindingAdapters.setVisible(container, hasHost);
        }
    }

    public HostCardBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private HostCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so the first pass after construction sets the visibility
            // even if no detail was ever given, which hides the card.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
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
