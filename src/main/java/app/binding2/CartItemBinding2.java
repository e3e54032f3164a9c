/*
 * Shows one cart item: product photo, name, two prices, a stock-status icon and the quantity.
 * setCartItem stores the item, sets dirty bit 1 and requests a rebind. executeBindings reads and
 * clears the bits under the lock, derives every display value from the item and its product in one
 * pass, and pushes them all to the views. Bit 2 is the full invalidation set by the constructor,
 * and both bits fall under the single 0x3 mask, so any change rebinds every view. The increase,
 * decrease and remove controls reach the base type by id lookup and are not updated here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPhoto;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import java.util.ArrayList;

public class CartItemBinding2 extends CartItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1;
    private final RelativeLayout root;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView fullPriceText;
    private final FontAwesomeSolid removeIcon;
    private final TextView quantityText;

    static
    {
        includes = null;
        // Tagged views fill slots 0 to 6 of the 11-slot array, and these four ids, located without
        // tags, take slots 7 to 10.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.remove_item, 7);
        viewIndexes.put(ViewIds.cartItemLayout, 8);
        viewIndexes.put(ViewIds.decrease_quantity, 9);
        viewIndexes.put(ViewIds.increase_quantity, 10);
    }

    public CartItemBinding2(DataBindingComponent component, View parent) {
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 11, includes, viewIndexes));
    }

    @Override
    public void setCartItem(CartItem item) {
        this.cartItem = item;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartItem item = this.cartItem;
        Double professionalPriceWithVat;
        Product product;
        String imageSm = null;
        boolean isFullPrice = false;
        int quantity;
        String quantityInt = null;
        String productName = null;

        if((dirtyFlags & 0x3L) != 0L) {
            // A null item leaves the product null and the quantity 0, so the quantity text shows
            // "0" and the name, image and prices all receive null.
            if(item != null) {
                Product tmpProduct = item.getProduct();
                quantity = item.getQuantity();
                product = tmpProduct;
            }
            else {
                product = null;
                quantity = 0;
            }
            Double fullPriceWithVat;
            ArrayList<ProductPhoto> photos;

            if(product != null) {
                productName = product.getName();
                fullPriceWithVat = product.getFullPriceWithVat();
                photos = product.getProductPhotos();
                professionalPriceWithVat = product.getProfessionalPriceWithVat();
            }
            else {
                fullPriceWithVat = null;
                photos = null;
                professionalPriceWithVat = null;
            }
            quantityInt = String.valueOf(quantity);
            // The price text is shown only when the product has a full price with VAT. A null
            // product hides it.
            isFullPrice = fullPriceWithVat != null;
            ProductPhoto productPhoto;

            if(photos != null) {
                // getFromList returns null for an index beyond the list, so an empty photo list
                // leaves imageSm null, as a null list or a missing product does.
                productPhoto = ViewDataBinding.getFromList(photos, 0);
            }
            else {
                productPhoto = null;
            }

            if(productPhoto != null) {
                imageSm = productPhoto.getImageSm();
            }
        }
        else {
            // These fallbacks are never applied, because the binding block below uses the same 0x3
            // mask as the branch that computes the real values.
            product = null;
            professionalPriceWithVat = null;
        }

        if((dirtyFlags & 0x3L) != 0L) {

            // The content description is set only when the build SDK level is at least 4, and it
            // reuses the product name.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.productImage.setContentDescription(productName);
            }

            ViewBindingAdapters.loadImage(this.productImage, imageSm);
            TextViewBindingAdapter.setText(this.nameText, productName);
            // The price text receives the whole product through the adapter, while its visibility
            // depends only on the full price being present.
            ViewBindingAdapters.bindProductPrice(this.priceText, product);
            ViewBindingAdapters.setVisible(this.priceText, isFullPrice);
            // The full-price text is bound to the professional price with VAT, formatted by the
            // same amount adapter used elsewhere.
            ViewBindingAdapters.bindAmount(this.fullPriceText, professionalPriceWithVat);
            // The remove icon's appearance is derived from the whole cart item by the stock-status
            // adapter.
            ViewBindingAdapters.bindStockStatus(this.removeIcon, item);
            TextViewBindingAdapter.setText(this.quantityText, quantityInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 2 marks every variable of this layout as changed
        synchronized(this) {
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    private CartItemBinding2(DataBindingComponent component, View parent, Object[] items) {
        // The base type gets increase from slot 10, decrease from 9, remove from 7, image from 1
        // and item layout from 8, in the order of its constructor parameters.
        super(component, parent, 0, ((FontAwesome) (items[10])), ((FontAwesome) (items[9])), ((FontAwesome) (items[7])), ((ImageView) (items[1])), ((LinearLayout) (items[8])));
        this.productImage.setTag(null);
        this.root = (RelativeLayout) items[0];
        this.root.setTag(null);
        this.nameText = (TextView) items[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) items[3];
        this.priceText.setTag(null);
        this.fullPriceText = (TextView) items[4];
        this.fullPriceText.setTag(null);
        this.removeIcon = (FontAwesomeSolid) items[5];
        this.removeIcon.setTag(null);
        this.quantityText = (TextView) items[6];
        this.quantityText.setTag(null);
        this.setRootTag(parent);
        // Overwrites the initial -1 with bit 2 so the first pass binds everything, and
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 is the id setCartItem notifies. Other ids return false and leave the binding
        // untouched.
        if (14 == variableId) {
            setCartItem((CartItem) variable);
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
