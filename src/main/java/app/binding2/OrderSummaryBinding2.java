/*
 * Binds an order summary row. executeBindings reads the customer name, service id and cleaning
 * date-time from the order field inherited from the base class. It passes those values, together
 * with the order itself, to custom adapters that fill three local text views and two inherited
 * ones. Views are bound from whatever the order field holds when a pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class OrderSummaryBinding2 extends OrderBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRootView;
    private final TextView mCustomerNameView;
    private final TextView mServiceIdView;
    private final TextView mCleaningDateView;
    /**
     * Holds -1 until the constructor's invalidateAll sets bit 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.orderPrimaryLayout, 6);
        sViewsWithIds.put(ViewIds.orderSecondaryLayout, 7);
        sViewsWithIds.put(ViewIds.orderIcon, 8);
    }

    public OrderSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Order order = this.order;
        // Dirty bits: 1 = order, 2 = invalidate all.
        long orderDirty = dirtyFlags & 3L;
        String customerName;
        int serviceId;
        String cleaningDateTime;
        // A null order, or no dirty bit, leaves name and date null and service id 0; those
        // defaults are still sent to the adapters whenever bit 1 or 2 is set.
        if (orderDirty != 0L && order != null) {
            customerName = order.getCustomerName();
            serviceId = order.getServiceId();
            cleaningDateTime = order.getCleaningDateTime();
        } else {
            customerName = null;
            serviceId = 0;
            cleaningDateTime = null;
        }
        if (orderDirty != 0L) {
            // The schedule-summary adapter gets the whole order, possibly null; the other adapters
            // get single values.
            ViewBindingAdapters.bindScheduleSummary(this.mCustomerNameView, order);
            ViewBindingAdapters.bindServiceCategory(this.mServiceIdView, serviceId);
            ViewBindingAdapters.bindTitleText(this.mCleaningDateView, customerName);
            // Both inherited text views receive the same date-time and differ only in the mode
            // string passed to bindRangeText.
            ViewBindingAdapters.bindRangeText(this.titleText, cleaningDateTime, "REQUEST_ONLY_DAY");
            ViewBindingAdapters.bindRangeText(this.dateText, cleaningDateTime, "REQUEST_ONLY_MONTH");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the 3 mask, so the next pass rebinds every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 to 8 are the id-mapped layouts and icon; slots 1 to 5 are tagged text views, two
        // of which go to the base class.
        super(bindingComponent, root, 0,
                (ImageView) bindings[8],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mCustomerNameView = (TextView) bindings[3];
        this.mCustomerNameView.setTag(null);
        this.mServiceIdView = (TextView) bindings[4];
        this.mServiceIdView.setTag(null);
        this.mCleaningDateView = (TextView) bindings[5];
        this.mCleaningDateView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic variable assignment through this method changes
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
