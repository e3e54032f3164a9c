/*
 * Binds the professional tip of a ResponseOrderDetail to a two-view layout: a root LinearLayout
 * and an income TextView. setOrderDetail, or setVariable with id 66, stores the detail, raises bit
 * 1 and requests a rebind; invalidateAll raises bit 2. executeBindings clears the bits under the
 * lock, follows detail to tip to paid status and income, and shows the root only when the status
 * is 1. The constructor takes both views from the mapped array and ends with invalidateAll for a
 * first full pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ProfessionalTip;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class ProfessionalTipBinding extends OrderDetailBinding17 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView tvIncome;

    public ProfessionalTipBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: bindings[0] is the root layout and bindings[1] the income text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrderDetail(ResponseOrderDetail OrderDetail) {
        this.orderDetail = OrderDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 66 is the id that setVariable also accepts.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Double income;
        ProfessionalTip professionalTip;
        int paidStatus;
        boolean isPaid;
        // Copying and resetting under the lock means a setter call during the pass raises its bit
        // again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResponseOrderDetail orderDetail = this.orderDetail;
        if ((dirtyFlags & 3) != 0) {
            // A missing detail or a missing tip both end with income null and paidStatus 0, so the
            // item is treated as unpaid.
            if (orderDetail != null) {
                professionalTip = orderDetail.getProfessionalTip();
            } else {
                professionalTip = null;
            }
            if (professionalTip != null) {
                paidStatus = professionalTip.getPaidStatus();
                income = professionalTip.getProfessionalIncome();
            } else {
                income = null;
                paidStatus = 0;
            }
            // Only the exact value 1 counts as paid: a paidStatus of 1 gives true, while 0, 2 or a
            // missing tip give false.
            if (paidStatus == 1) {
                isPaid = true;
            } else {
                isPaid = false;
            }
        } else {
            income = null;
            isPaid = false;
        }
        // Bits 1 and 2 both lead here, so a new detail or invalidateAll updates both views
        // together; the root's visibility follows isPaid.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(this.mboundView0, isPaid);
            BindingAdapters.bindAmount(this.tvIncome, income);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ProfessionalTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, so the binding reports pending work until invalidateAll
        // narrows them to 2.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.tvIncome = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 66; any other id is rejected with false and leaves the detail
        // unchanged.
        if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so nothing ever reports a field
        // change.
        return false;
    }
}
