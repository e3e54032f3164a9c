/*
 * Binds a ResponseOrderDetail to an action row. setOrderDetail stores the detail, sets bit 0x1 and
 * requests a rebind. executeBindings then passes the whole detail to bindOrderSchedule for the
 * action text when bit 0x1 or the invalidation bit 0x2 is set. The action button is found by view
 * id and gets no data binding here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class OrderDetailBinding4 extends OrderDetailActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // actionButton has no binding expression, so it is located by id and placed in slot 2.
        // Slots 0 and 1 come from view tags.
        sViewsWithIds.put(ViewIds.actionButton, 2);
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OrderDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: root layout, action text and action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private OrderDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to MaterialButton and slot 1 to TextView. These casts must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x2 is enough, since the single bind block tests 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderDetail(@Nullable ResponseOrderDetail OrderDetail) {
        this.orderDetail = OrderDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 66 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared atomically, so an update made during binding is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponseOrderDetail orderDetail = this.orderDetail;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail is still forwarded, so bindOrderSchedule is what decides the text for
            // that case.
            BindingAdapters.bindOrderSchedule(this.actionText, orderDetail);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66 is accepted. Every other id returns false.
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
