package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.StringIds;

import com.dorrelix.android.mModels.Invoice;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPhoto;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.PurchaseProduct;
import com.dorrelix.android.mUtilities.Utils_Methods;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

/**
 * Binds one purchase row. Bit 1 comes from setPurchase and bit 2 from invalidateAll, and mask 3
 * means either one rebinds every view.
 */
public class PurchaseItemBinding2 extends PurchaseItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final LinearLayout mPurchaseContainer;
    private final LinearLayout mItemRow;
    private final TextView mDateText;
    private final TextView mStatusText;
    private final TextView mReconcileDateText;
    private final TextView mInvoiceLabel;
    private final RelativeLayout mInvoiceLayout;
    private final TextView mProductNameText;
    private final TextView mProductPriceText;
    private final TextView mProductQtyText;

    public PurchaseItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps 14 views with no id table, so each slot's type must match its cast in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPurchase(Purchase purchase) {
        super.purchase = purchase;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Purchase purchase = super.purchase;
        long purchaseDirty = dirtyFlags & 3L;
        boolean hasProducts = false;
        boolean isPaid;
        boolean hasMoreProducts;
        String reconcileDateText;
        String moreProductsText;
        String imageSm;
        String purchaseIdText;
        String name;
        String productQtyText;
        Double productPriceWithVat;
        String createdAtText;
        double totalPrice;
        if (purchaseDirty != 0L) {
            Invoice invoice;
            ArrayList<PurchaseProduct> purchaseProducts;
            Double totalPriceWithVat;
            int id;
            String createdAt;
            int paidStatus;
            Double shippingCostWithVat;
            if (purchase != null) {
                invoice = purchase.getInvoice();
                purchaseProducts = purchase.getPurchaseProducts();
                totalPriceWithVat = purchase.getTotalPriceWithVat();
                id = purchase.getId();
                createdAt = purchase.getCreatedAt();
                paidStatus = purchase.getPaidStatus();
                shippingCostWithVat = purchase.getShippingCostWithVat();
            } else {
                id = 0;
                paidStatus = 0;
                invoice = null;
                purchaseProducts = null;
                totalPriceWithVat = null;
                createdAt = null;
                shippingCostWithVat = null;
            }

            String reconcileDate = invoice != null ? invoice.getReconcileDate() : null;
            // Only null is checked here. An empty product list still counts as having products and
            // keeps the invoice layout visible.
            hasProducts = purchaseProducts != null;
            // safeUnbox turns a null total into 0.0, so a missing price binds as zero instead of
            // throwing.
            double totalPriceValue = safeUnbox(totalPriceWithVat);
            purchaseIdText = String.format(super.dateText.getResources().getString(StringIds.purchaseIdFormat), id);
            String createdAtDate = Utils_Methods.formatDate(createdAt);
            // Only status 1 counts as paid. A null purchase gives status 0, which hides the
            // reconcile date.
            isPaid = paidStatus == 1;
            double shippingCost = safeUnbox(shippingCostWithVat);
            int size;
            PurchaseProduct firstProduct;
            if (purchaseProducts != null) {
                size = purchaseProducts.size();
                // getFromList gives null for an empty list. That leaves no product, a quantity of
                // 0 and a null price.
                firstProduct = getFromList(purchaseProducts, 0);
            } else {
                size = 0;
                firstProduct = null;
            }

            String reconcileDateFormatted = Utils_Methods.formatDate(reconcileDate);
            createdAtText = String.format(super.titleText.getResources().getString(StringIds.purchaseDateFormat), createdAtDate);
            // Example: a total of 100.0 with shipping of 50.0 gives 150.0. A null shipping cost
            // adds 0.0.
            totalPrice = totalPriceValue + shippingCost;
            // Example: 3 products give a count of 2 and a visible row. With 1 or 0 products the
            // count is 0 or -1, but the row is hidden.
            hasMoreProducts = size > 1;
            int moreProductsCount = size - 1;
            Product product;
            int productQty;
            if (firstProduct != null) {
                product = firstProduct.getProduct();
                productQty = firstProduct.getProductQty();
                productPriceWithVat = firstProduct.getProductPriceWithVat();
            } else {
                productPriceWithVat = null;
                product = null;
                productQty = 0;
            }

            // The text is built even when unpaid or when there is no invoice. Only the visibility
            // hides it.
            reconcileDateText = String.format(mReconcileDateText.getResources().getString(StringIds.reconcileDateFormat), reconcileDateFormatted);
            moreProductsText = String.format(mDateText.getResources().getString(StringIds.moreProductsFormat), moreProductsCount);
            productQtyText = String.format(mProductQtyText.getResources().getString(StringIds.productQtyFormat), productQty);
            ArrayList<ProductPhoto> productPhotos;
            if (product != null) {
                name = product.getName();
                productPhotos = product.getProductPhotos();
            } else {
                productPhotos = null;
                name = null;
            }

            ProductPhoto photo;
            if (productPhotos != null) {
                photo = getFromList(productPhotos, 0);
            } else {
                photo = null;
            }

            if (photo != null) {
                imageSm = photo.getImageSm();
            } else {
                imageSm = null;
            }
        } else {
            totalPrice = 0.0;
            isPaid = false;
            hasMoreProducts = false;
            reconcileDateText = null;
            name = null;
            moreProductsText = null;
            createdAtText = null;
            imageSm = null;
            productPriceWithVat = null;
            productQtyText = null;
            purchaseIdText = null;
        }

        if (purchaseDirty != 0L) {
            // Content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                super.imageView.setContentDescription(name);
            }

            ViewBindingAdapters.loadImage(super.imageView, imageSm);
            ViewBindingAdapters.setVisible(this.mItemRow, hasMoreProducts);
            TextViewBindingAdapter.setText(this.mDateText, moreProductsText);
            // These adapters receive the whole purchase, which may be null.
            ViewBindingAdapters.bindProductQuantity(this.mStatusText, purchase);
            TextViewBindingAdapter.setText(this.mReconcileDateText, reconcileDateText);
            ViewBindingAdapters.setVisible(this.mReconcileDateText, isPaid);
            ViewBindingAdapters.bindPaymentStatus(this.mInvoiceLabel, purchase);
            ViewBindingAdapters.setVisible(this.mInvoiceLayout, hasProducts);
            TextViewBindingAdapter.setText(this.mProductNameText, name);
            ViewBindingAdapters.bindAmount(this.mProductPriceText, productPriceWithVat);
            TextViewBindingAdapter.setText(this.mProductQtyText, productQtyText);
            // Parent fields receive: titleText the creation date, dateText the purchase id, and
            // statusText the total including shipping.
            TextViewBindingAdapter.setText(super.titleText, createdAtText);
            TextViewBindingAdapter.setText(super.dateText, purchaseIdText);
            ViewBindingAdapters.bindAmount(super.statusText, totalPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0L) {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 2 alone falls in mask 3, so the next pass rebinds
            // everything.
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private PurchaseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: changes made inside a Purchase trigger no rebind. setPurchase has to
        // be called again.
        super(bindingComponent, root, 0, (ImageView)bindings[6], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[13]);
        super.imageView.setTag(null);
        this.mPurchaseContainer = (LinearLayout)bindings[0];
        this.mPurchaseContainer.setTag(null);
        this.mItemRow = (LinearLayout)bindings[10];
        this.mItemRow.setTag(null);
        this.mDateText = (TextView)bindings[11];
        this.mDateText.setTag(null);
        this.mStatusText = (TextView)bindings[12];
        this.mStatusText.setTag(null);
        this.mReconcileDateText = (TextView)bindings[3];
        this.mReconcileDateText.setTag(null);
        this.mInvoiceLabel = (TextView)bindings[4];
        this.mInvoiceLabel.setTag(null);
        this.mInvoiceLayout = (RelativeLayout)bindings[5];
        this.mInvoiceLayout.setTag(null);
        this.mProductNameText = (TextView)bindings[7];
        this.mProductNameText.setTag(null);
        this.mProductPriceText = (TextView)bindings[8];
        this.mProductPriceText.setTag(null);
        this.mProductQtyText = (TextView)bindings[9];
        this.mProductQtyText.setTag(null);
        super.titleText.setTag(null);
        super.dateText.setTag(null);
        super.statusText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
