/*
 * Shows a purchase's price with VAT, its shipping cost, their sum, whether it is paid, and its
 * payment method. setPurchaseDetail sets bit 1 and invalidateAll sets bit 2. executeBindings
 * unwraps the detail to reach the purchase, computes the values, and writes all five views in one
 * pass when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class PurchaseSummaryBinding extends PurchaseDetailBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private final TextView mTotalText;
    private final TextView mShippingText;
    private final TextView mGrandTotalText;

    private final LinearLayout mPaidContainer;
    private final TextView mPurchaseView;
    /**
     * Bit 1 is the purchase detail and bit 2 is invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public PurchaseSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPurchaseDetail(ResponsePurchaseDetail purchaseDetail) {
        this.purchaseDetail = purchaseDetail;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResponsePurchaseDetail purchaseDetail = this.purchaseDetail;
        Purchase purchase = null;
        Double totalPriceWithVat = null;
        Double shippingCostWithVat = null;
        double grandTotal = 0.0;
        boolean isPaid = false;
        long detailDirty = dirtyFlags & 3L;
        if (detailDirty != 0L) {
            // A null detail or purchase leaves both amounts null, the paid status 0 and the
            // purchase null. That gives a grand total of 0.0 and a hidden paid container.
            if (purchaseDetail != null) {
                purchase = purchaseDetail.getPurchase();
            }

            int paidStatus = 0;
            if (purchase != null) {
                shippingCostWithVat = purchase.getShippingCostWithVat();
                paidStatus = purchase.getPaidStatus();
                totalPriceWithVat = purchase.getTotalPriceWithVat();
            }

            // safeUnbox maps null to 0.0. A total of 100.0 with null shipping gives 100.0, and
            // with shipping of 4.5 it gives 104.5.
            double shippingCost = safeUnbox(shippingCostWithVat);
            // Only paid status 1 shows the paid container, and any other value hides it.
            isPaid = 1 == paidStatus;
            grandTotal = safeUnbox(totalPriceWithVat) + shippingCost;
        }

        if (detailDirty != 0L) {
            // The nullable Doubles go to bindAmount unchanged, while the grand total is always a
            // number.
            BindingAdapters.bindAmount(this.mTotalText, totalPriceWithVat);
            BindingAdapters.bindAmount(this.mShippingText, shippingCostWithVat);
            BindingAdapters.bindTotalAmount(this.mGrandTotalText, grandTotal);
            BindingAdapters.setVisible(this.mPaidContainer, isPaid);
            // The purchase passed here may be null.
            BindingAdapters.bindPaymentMethod(this.mPurchaseView, purchase);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private PurchaseSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass, and all six slots are held as fields here.
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.mTotalText = (TextView)bindings[1];
        this.mTotalText.setTag((Object)null);
        this.mShippingText = (TextView)bindings[2];
        this.mShippingText.setTag((Object)null);
        this.mGrandTotalText = (TextView)bindings[3];
        this.mGrandTotalText.setTag((Object)null);
        this.mPaidContainer = (LinearLayout)bindings[4];
        this.mPaidContainer.setTag((Object)null);
        this.mPurchaseView = (TextView)bindings[5];
        this.mPurchaseView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 97 is the only variable id this binding accepts.
        if (97 == variableId) {
            setPurchaseDetail((ResponsePurchaseDetail) variable);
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
