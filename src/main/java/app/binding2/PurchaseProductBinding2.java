package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPhoto;
import com.dorrelix.android.mModels.PurchaseProduct;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

/**
 * Binds one PurchaseProduct into a row of thumbnail, name, price and quantity. Dirty bit 1 marks a
 * new purchaseProduct and bit 2 a full invalidation. A rebind runs when either bit is set.
 */
public class PurchaseProductBinding2 extends PurchaseProductBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mContainer;
    private final RelativeLayout mPriceRow;
    private final TextView mNameText;
    private final TextView mPriceText;

    private final TextView mQuantityText;
    /**
     * Starts with every bit set, so the first executeBindings binds all views even if no setter
     * ran.
     */
    private long mDirtyFlags = -1L;

    public PurchaseProductBinding2(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped, and the private constructor reads indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPurchaseProduct(PurchaseProduct purchaseProduct) {
        this.purchaseProduct = purchaseProduct;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock. A setter running meanwhile sets its bit again after
            // the clear and gets a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PurchaseProduct purchaseProduct = this.purchaseProduct;
        String name = null;
        String quantityText = null;
        String imageUrl = null;
        Double priceWithVat = null;
        boolean hasPurchaseProduct = false;
        long productDirty = dirtyFlags & 3L;
        if (productDirty != 0L) {
            hasPurchaseProduct = purchaseProduct != null;
            int quantity = 0;
            Product product = null;
            if (purchaseProduct != null) {
                product = purchaseProduct.getProduct();
                quantity = purchaseProduct.getProductQty();
                priceWithVat = purchaseProduct.getProductPriceWithVat();
            }

            ArrayList<ProductPhoto> photos = null;
            if (product != null) {
                photos = product.getProductPhotos();
                name = product.getName();
            }

            // With no purchaseProduct the quantity stays 0, so the text still shows the format
            // filled with 0.
            quantityText = String.format(this.mQuantityText.getResources().getString(ResourceIds.productQuantityFormat), Integer.valueOf(quantity));
            ProductPhoto photo = null;
            if (photos != null) {
                // Only the first photo is used. getFromList gives null for an empty list, which
                // leaves imageUrl null.
                photo = (ProductPhoto)getFromList(photos, 0);
            }

            imageUrl = photo != null ? photo.getImageSm() : null;
        }

        if (productDirty != 0L) {
            // setContentDescription exists only from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.thumbnail.setContentDescription(name);
            }

            BindingAdapters.loadImage(this.thumbnail, imageUrl);
            // The price row is hidden without a purchaseProduct, but its texts are still bound
            // with null values.
            BindingAdapters.setVisible(this.mPriceRow, hasPurchaseProduct);
            TextViewBindingAdapter.setText(this.mNameText, name);
            BindingAdapters.bindAmount(this.mPriceText, priceWithVat);
            TextViewBindingAdapter.setText(this.mQuantityText, quantityText);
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
            // Assigns rather than ORs, since bit 2 alone passes the mask 3 check.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private PurchaseProductBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[2]);
        this.thumbnail.setTag((Object)null);
        this.mContainer = (LinearLayout)bindings[0];
        this.mContainer.setTag((Object)null);
        this.mPriceRow = (RelativeLayout)bindings[1];
        this.mPriceRow.setTag((Object)null);
        this.mNameText = (TextView)bindings[3];
        this.mNameText.setTag((Object)null);
        this.mPriceText = (TextView)bindings[4];
        this.mPriceText.setTag((Object)null);
        this.mQuantityText = (TextView)bindings[5];
        this.mQuantityText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
