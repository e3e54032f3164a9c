/*
 * Binds the subscription part of a ResponseOrderDetail to a panel with four text views.
 * setOrderDetail stores the model, sets dirty bit 1, notifies property 66 and requests a rebind.
 * executeBindings walks from the order to its subscription and then to the overlapped orders. It
 * shows the root only when a subscription exists, and shows the overlap view only when the
 * overlapped orders are non-null. The remaining views are filled by BindingAdapters helpers.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrelix.android.mModels.Subscription;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class SubscriptionBindingImpl extends OrderInfoBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Null means all five slots come from the layout's bound views: the root in slot 0 and the
     * four text views in slots 1 to 4.
     */
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView startDateView;
    @NonNull
    private final TextView endDateView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView overlapView;
    /**
     * The constructor's invalidateAll replaces this value before any pass runs.
     */
    private long dirtyFlags = -1L;

    public SubscriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void setOrderDetail(@Nullable ResponseOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same id 66 that setVariable accepts below.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags together, so an update that arrives mid-pass is picked up by
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResponseOrderDetail orderDetail = this.orderDetail;
        Subscription subscription = null;
        Object overlaps = null;
        boolean subVisible = false, ovlVisible = false;

        long dirtyLong = dirtyFlags & 3L;
        if (dirtyLong != 0) {
            // Here subVisible serves only as a null guard on orderDetail. Its final value is set a
            // few steps later.
            subVisible = orderDetail != null;
            if (subVisible) {
                subscription = orderDetail.getSubscription();
            }
            // ovlVisible is reused in the same way, as a guard on subscription before the
            // overlapped orders are read.
            ovlVisible = subscription != null;
            if (ovlVisible) {
                overlaps = subscription.getOverlappedOrders();
            }
            // Resets both flags to their real meaning. For example, a detail with a subscription
            // but null overlaps gives a visible root and a hidden overlap view.
            subVisible = subscription != null;
            ovlVisible = overlaps != null;
        }

        if ((dirtyFlags & 3L) != 0) {
            // With a null detail, both flags stay false and the root is hidden. The helpers below
            // still run and receive null values.
            BindingAdapters.setVisible(rootLayout, subVisible);
            BindingAdapters.bindSubscriptionInfo(startDateView, subscription);
            BindingAdapters.bindSubscriptionOrders(endDateView, subscription);
            // The income helper receives the whole order detail rather than the subscription.
            BindingAdapters.bindSubscriptionIncome(statusView, orderDetail);
            BindingAdapters.setVisible(overlapView, ovlVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no views, so every view in this panel is held in this class's private
        // fields.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDateView = (TextView) bindings[1];
        this.startDateView.setTag(null);
        this.endDateView = (TextView) bindings[2];
        this.endDateView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.overlapView = (TextView) bindings[4];
        this.overlapView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 66. It returns true after delegating to setOrderDetail, and false for
        // any other id.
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
