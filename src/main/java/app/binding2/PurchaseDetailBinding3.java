package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Invoice;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.ContextHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;

/**
 * Fills the purchase name, creation date, reconcile date and payment status from one
 * ResponsePurchaseDetail.
 */
public class PurchaseDetailBinding3 extends PurchaseDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id. All five views sit in tagged slots 0 to 4, and each has its
     * tag cleared below.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout container;
    private final TextView reconcileText;
    private final TextView detailsView;

    public PurchaseDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PurchaseDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.reconcileText = (TextView) bindings[3];
        this.reconcileText.setTag(null);
        this.detailsView = (TextView) bindings[4];
        this.detailsView.setTag(null);
        this.orderDate.setTag(null);
        this.orderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and is part of the 0x3 mask, so the first pass fills
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setPurchase(ResponsePurchaseDetail Purchase) {
        this.mPurchase = Purchase;
        synchronized(this) {
            // 0x1 marks a new purchase. Every view depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponsePurchaseDetail purchaseDetail = mPurchase;

        boolean purchasePaid = false;
        String reconcileDateText = null;
        Purchase purchase;
        String purchaseIdText;
        String createdAtText;

        // A null detail or a null purchase falls back to id 0, status 0 and null dates. The texts
        // are still formatted, so the name then shows id 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (purchaseDetail != null) {
                purchase = purchaseDetail.getPurchase();
            }
            else {
                purchase = null;
            }
            int paidStatus;
            Invoice invoice;
            int purchaseId;
            String createdAt;
            if (purchase != null) {
                paidStatus = purchase.getPaidStatus();
                invoice = purchase.getInvoice();
                purchaseId = purchase.getId();
                createdAt = purchase.getCreatedAt();
            }
            else {
                paidStatus = 0;
                purchaseId = 0;
                invoice = null;
                createdAt = null;
            }
            // Only paid status 1 makes the reconcile line visible. Its text is filled either way.
            if (paidStatus == 1) {
                purchasePaid = true;
            }
            purchaseIdText = String.format(orderName.getResources().getString(ResourceIds.purchase_purchaseName_snippet), Integer.valueOf(purchaseId));
            String formattedCreatedAt = ContextHelper.formatDate(createdAt);
            // reconcileDateText first holds the invoice's raw date, which is null without an
            // invoice. It is then replaced by the formatted sentence.
            if (invoice != null) {
                reconcileDateText = invoice.getReconcileDate();
            }
            createdAtText = String.format(orderDate.getResources().getString(ResourceIds.purchase_created_at_format), formattedCreatedAt);
            reconcileDateText = String.format(reconcileText.getResources().getString(ResourceIds.reconcileDate_reconcileText_snippet), ContextHelper.formatDate(reconcileDateText));
        }
        else {
            purchase = null;
            purchaseIdText = null;
            createdAtText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reconcileText, reconcileDateText);
            BindingAdapters.setVisible(this.reconcileText, purchasePaid);
            // The payment status adapter receives the purchase even when it is null.
            BindingAdapters.bindPaymentStatus(this.detailsView, purchase);
            TextViewBindingAdapter.setText(this.orderDate, createdAtText);
            TextViewBindingAdapter.setText(this.orderName, purchaseIdText);
        }
    }
}
