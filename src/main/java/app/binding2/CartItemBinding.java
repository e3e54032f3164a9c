/*
 * Abstract data-binding base for a cart row that holds the bound CartItem and exposes the row's
 * add, remove and delete icons, product image and quantity container as public final fields, so
 * callers can attach listeners without looking views up.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mUtilities.FontAwesome;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CartItemBinding extends ViewDataBinding {

    protected CartItem cartItem;

    public final FontAwesome addButton;
    public final FontAwesome removeButton;
    public final FontAwesome deleteButton;
    public final ImageView productImage;
    public final LinearLayout quantityContainer;

    /**
     * The views arrive already resolved from the inflated root, and the constructor only stores
     * them.
     */
    protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FontAwesome addButton, FontAwesome removeButton, FontAwesome deleteButton, ImageView productImage, LinearLayout quantityContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.deleteButton = deleteButton;
        this.productImage = productImage;
        this.quantityContainer = quantityContainer;
    }

    public abstract void setCartItem(@Nullable CartItem cartItem);
}
