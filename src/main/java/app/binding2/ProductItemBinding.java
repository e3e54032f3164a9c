package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ResourceIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPhoto;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Binds a Product to a list item: first photo, stock container, name, price with VAT and sold
 * count.
 */
public class ProductItemBinding extends ProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 6 must match the bindings[6] card handed to the superclass constructor.
        sViewsWithIds.put(ViewIds.productCard, 6);
    }
    
    private final FrameLayout rootLayout;
    
    private final ImageView photoView;
    
    private final FrameLayout stockContainer;
    
    private final TextView nameView;
    
    private final TextView priceView;
    
    private final TextView soldView;
    
    /**
     * Starting at -1 sets every bit, so the first executeBindings pass treats everything as
     * changed.
     */
    private long mDirtyFlags = -1L;
    
    
    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setProduct(Product product) {
        this.product = product;
        synchronized(this) {
            // Bit 0x1 marks the product; 0x2 is the invalidateAll bit, and executeBindings redraws
            // on either (mask 0x3).
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter running during binding sets a fresh bit and
        // gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = this.product;
        ArrayList<ProductPhoto> productPhotos = null;
        Double professionalPriceWithVat = null;
        boolean productStockQty0 = false;
        int productStockQty = 0;
        boolean productSoldQty0 = false;
        int productSoldQty = 0;
        String productName = null;
        String productPhotosGetImageSm = null;
        ProductPhoto productPhotos2 = null;
        String soldCountFormat = null;
        
        // With a null product stockQty stays 0 and soldQty 0, so the stock container shows and the
        // sold text is empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                // read product.stockQty
                productStockQty = product.getStockQty();
                // read product.soldQty
                productSoldQty = product.getSoldQty();
                // read product.name
                productName = product.getName();
                // read product.productPhotos
                productPhotos = product.getProductPhotos();
                // read product.professionalPriceWithVat
                professionalPriceWithVat = product.getProfessionalPriceWithVat();
            }
            // read product.stockQty <= 0
            productStockQty0 = productStockQty <= 0;
            // read product.soldQty == 0 ? true : false
            productSoldQty0 = (productSoldQty == 0) ? true : false;
            // 0x8 or 0x4 records which side of the sold-text choice applies; only 0x4 loads and
            // formats the count.
            if ((dirtyFlags & 0x3L) != 0) {
                if (productSoldQty0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            
            // A null list leaves the photo null, so loadImage receives null.
            if (productPhotos != null) {
                // first photo of the product
                productPhotos2 = ViewDataBinding.getFromList(productPhotos, 0);
            }
            // read productPhotos.getImageSm()
            productPhotosGetImageSm = productPhotos2 != null ? productPhotos2.getImageSm() : null;
        }
        // The format string is read only when something was sold, so a zero count never touches
        // resources.
        if ((dirtyFlags & 0x4L) != 0) {
            soldCountFormat = soldView.getResources().getString(ResourceIds.soldCount);
        }
        
        String soldCountText = null;
        if ((dirtyFlags & 0x4L) != 0) {
            // Fills the soldCount format with the raw count, e.g. a soldQty of 12 is formatted as
            // 12.
            soldCountText = String.format(soldCountFormat, productSoldQty);
        }
        String soldViewText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // nothing sold yet: leave the sold count empty
            soldViewText = productSoldQty0 ? "" : soldCountText;
        }
        
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views are refreshed together whenever the product or the invalidate bit is
            // dirty.
            BindingAdapters.loadImage(this.photoView, productPhotosGetImageSm);
            BindingAdapters.setVisible(this.stockContainer, productStockQty0);
            TextViewBindingAdapter.setText(this.nameView, productName);
            BindingAdapters.bindAmount(this.priceView, professionalPriceWithVat);
            TextViewBindingAdapter.setText(this.soldView, soldViewText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Slot 0 is the root, 1 to 5 the bound views, 6 the card found by id.
     */
    private ProductItemBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[6]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        this.stockContainer = (FrameLayout) bindings[2];
        this.stockContainer.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.soldView = (TextView) bindings[5];
        this.soldView.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no product is ever set, which binds the null-product state.
        invalidateAll();
    }
}
