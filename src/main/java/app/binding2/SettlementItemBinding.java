/*
 * Binds one Settlement to a five-view item: a root layout and text views for the date, purchase,
 * remark and amount. setSettlement, or setVariable with id 110, stores the settlement, raises bit
 * 1 and requests a rebind; invalidateAll raises bit 2. executeBindings takes and clears the bits
 * under the lock, reads the four settlement values with nulls when there is no settlement, builds
 * the purchase text and two visibility flags, and writes all views. The constructor maps the views
 * and ends with invalidateAll so the first pass fills them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

import com.dorrelix.android.mModels.Settlement;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 means settlement changed, and 2 means a full rebind was requested by invalidateAll(). Mask 3
 * triggers the refresh.
 */
public class SettlementItemBinding extends SettlementBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView tvAmount;
    private final TextView tvDate;
    private final TextView tvPurchase;
    private final TextView tvRemark;

    public SettlementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root, then date, purchase, remark and amount at 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSettlement(Settlement Settlement) {
        this.settlement = Settlement;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 110 is the same variable id that setVariable accepts.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String remark;
        Double amount;
        Integer purchaseId;
        String date;
        String remarkText;
        String purchaseText;
        boolean hasPurchase;
        boolean hasRemark;
        String dateText;
        synchronized (this) {
            // Snapshot and clear happen under one lock so a concurrent setSettlement is never
            // dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Settlement settlement = this.settlement;
        String remarkValue = null;
        if ((dirtyFlags & 3) != 0) {
            if (settlement != null) {
                purchaseId = settlement.getPurchaseId();
                amount = settlement.getAmount();
                remark = settlement.getRemark();
                date = settlement.getDate();
            } else {
                // A null settlement nulls all four values, which turns both visibility flags false
                // and leaves the amount binding with null.
                purchaseId = null;
                remark = null;
                amount = null;
                date = null;
            }
            // For purchaseId 57 the text is the purchase resource string, a space and 57. A null
            // id concatenates as the word null, and the same null sets hasPurchase false.
            purchaseText = this.tvPurchase.getResources().getString(ResourceIds.purchase) + " " + purchaseId;
            if (purchaseId != null) {
                hasPurchase = true;
            } else {
                hasPurchase = false;
            }
            // Only null counts as absent here; an empty remark string still sets hasRemark true,
            // unlike an isEmpty check.
            if (remark != null) {
                hasRemark = true;
            } else {
                hasRemark = false;
            }
            dateText = date;
            remarkValue = remark;
            remarkText = remarkValue;
        } else {
            dateText = null;
            amount = null;
            purchaseText = null;
            remarkText = null;
            hasRemark = false;
            hasPurchase = false;
        }
        // The purchase and remark views each get their text and their visibility flag in the same
        // pass, so the two stay consistent.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindLongDate(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvPurchase, purchaseText);
            BindingAdapters.setVisible(this.tvPurchase, hasPurchase);
            TextViewBindingAdapter.setText(this.tvRemark, remarkText);
            BindingAdapters.setVisible(this.tvRemark, hasRemark);
            // The amount, possibly null, goes to bindNegativeAmount rather than the plain setText
            // path the other text views use.
            BindingAdapters.bindNegativeAmount(this.tvAmount, amount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever bits were pending; bit 2 alone satisfies the mask-3 checks in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private SettlementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits are set so the binding reports pending work until invalidateAll() runs.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.tvDate = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.tvPurchase = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.tvRemark = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[4];
        this.tvAmount = textView4;
        textView4.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 110 is handled; any other id returns false, and a value of another type fails at
        // the cast with ClassCastException.
        if (110 == variableId) {
            setSettlement((Settlement) variable);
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
