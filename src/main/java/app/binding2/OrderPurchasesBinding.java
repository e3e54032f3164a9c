/*
 * Binds a ResponseOrderDetail to a purchases section. setOrderDetail stores the detail, sets bit
 * 0x1 and requests a rebind. executeBindings derives whether the purchase list is non-null and
 * non-empty, shows or hides the container to match, and hands the raw list to bindPurchaseSummary
 * for the total text. The extra bits 0x4 and 0x8 record whether the list was non-null, and 0x8
 * decides whether its size is read at all.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public class OrderPurchasesBinding extends OrderDetailBinding3 {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Bit 0x1 means detail changed and 0x2 means full invalidation. Within a pass, 0x8 means the
     * list is non-null and 0x4 means it is null.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @NonNull private final LinearLayout purchasesContainer;
    @NonNull private final TextView totalText;

    public OrderPurchasesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: the root container in slot 0 and the total text in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private OrderPurchasesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views here. Both views are held as private fields.
        super(bindingComponent, root, 0);
        this.purchasesContainer = (LinearLayout) bindings[0];
        this.purchasesContainer.setTag(null);
        this.totalText = (TextView) bindings[1];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 66 announced below is the same id setVariable routes to this setter.
        this.orderDetail = OrderDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared under the lock, so a concurrent setter leaves its
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        boolean purchasesPurchasesNotNull = false;
        boolean orderDetailPurchasesNotNull = false;
        ArrayList<Purchase> orderDetailPurchases = null;
        ResponseOrderDetail orderDetail = this.orderDetail;
        int purchasesPurchasesSize = 0;
        boolean purchasesPurchasesSizeIsPositive = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null detail leaves the list null, which takes the 0x4 branch.
            if (orderDetail != null) {
                // read orderDetail.purchases
                orderDetailPurchases = orderDetail.getPurchases();
            }

            // read (orderDetail.purchases) != (null)
            orderDetailPurchasesNotNull = (orderDetailPurchases) != (null);

            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 is set only for a non-null list. That bit is the sole gate for reading
                // the size below, so size() is never called on null.
                if (orderDetailPurchasesNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: a list of 2 gives size 2, so the container is visible. An empty list gives size
        // 0, so it is hidden. A null list skips this block, the size stays 0 and the container is
        // hidden.
        if ((dirtyFlags & 0x8L) != 0) {

            if (orderDetailPurchases != null) {
                // read orderDetail.purchases.size()
                purchasesPurchasesSize = orderDetailPurchases.size();
            }

            // read (orderDetail.purchases.size()) > (0)
            purchasesPurchasesSizeIsPositive = (purchasesPurchasesSize) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read (orderDetail.purchases != null) && (orderDetail.purchases.size() > 0)
            purchasesPurchasesNotNull = ((orderDetailPurchasesNotNull)) && ((purchasesPurchasesSizeIsPositive));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.purchasesContainer, purchasesPurchasesNotNull);
            // The summary adapter receives the list even when it is null or empty, and the
            // container may be hidden at the same time.
            BindingAdapters.bindPurchaseSummary(this.totalText, orderDetailPurchases);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66 is accepted. Other ids return false.
        if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the detail object cause no rebind.
        return false;
    }
}
