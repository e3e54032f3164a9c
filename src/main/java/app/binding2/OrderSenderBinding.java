/*
 * Shows or hides the root layout of an order view from the bound ResponseOrderDetail: it is
 * visible only when the sender type is "professional" and the status is 0. setDetail marks bit 1
 * and invalidateAll sets bit 2. executeBindings reduces a copy of those flags plus two detail
 * fields to a single setVisible call on the root layout.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class OrderSenderBinding extends OrderDetailBinding12 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The sender text is found by id into slot 1, and slot 0 is the root layout that is stored
        // as actionLayout.
        sViewsWithIds.put(ViewIds.orderSenderText, 1);
    }
    
    private final LinearLayout actionLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 2.
     */
    private long dirtyFlags = -1L;

    public OrderSenderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderSenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.actionLayout = (LinearLayout) bindings[0];
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetail(ResponseOrderDetail detail) {
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 66 is the id that setVariable routes to setDetail.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The copy taken under the lock drives this whole pass; clearing the field lets a
            // later setDetail schedule another pass.
            this.dirtyFlags = 0;
        }
        ResponseOrderDetail detail = this.detail;
        boolean z = false;
        String senderType = null;
        boolean isProfessional = false;
        boolean isPaymentStatus = false;
        if ((dirtyFlags & 3) != 0) {
            if (detail != null) {
                senderType = detail.getSenderType();
            }
            if (senderType != null) {
                // A null detail or a null sender type leaves isProfessional false. equals is
                // case-sensitive, so only the exact lowercase string matches.
                isProfessional = senderType.equals("professional");
            }
            if ((dirtyFlags & 3) != 0) {
                if (isProfessional) {
                    // Bit 8 gates the status check below, and it is only set for professional
                    // senders.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        if ((dirtyFlags & 8) != 0 && (detail != null ? detail.getStatus() : 0) == 0) {
            // Example: a professional sender with status 0 sets isPaymentStatus; the same sender
            // with status 2 leaves it false and the layout hidden.
            isPaymentStatus = true;
        }
        // Shown only for professional senders whose status is 0
        if ((dirtyFlags & 3) != 0 && isProfessional) {
            // z is copied only on a flagged pass for a professional sender, so a non-professional
            // detail always leaves the layout hidden.
            z = isPaymentStatus;
        }
        if ((dirtyFlags & 3) != 0) {
            // Visibility is written only when bit 1 or bit 2 was set; otherwise the layout keeps
            // its last state.
            BindingAdapters.setVisible(this.actionLayout, z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66 is accepted, and every other id returns false.
        if (66 == variableId) {
            setDetail((ResponseOrderDetail) variable);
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
