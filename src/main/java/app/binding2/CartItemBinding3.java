/*
 * Holds the views of a cart row and the CartItem it shows, and leaves setCartItem to a subclass
 * that writes the item into those views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.CartItem;

public abstract class CartItemBinding3 extends ViewDataBinding
{
    protected CartItem cartItem;
    @NonNull public final TextView nameText;
    @NonNull
    public final ImageView productImage;


    public abstract void setCartItem(@Nullable CartItem cartItem);

    /**
     * The image comes before the text in the argument list, and actionText is stored as nameText,
     * so callers must pass them in this order.
     */
    protected CartItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView producImage, TextView actionText)
    {
        super(bindingComponent, root, localFieldCount);
        //
        this.nameText = actionText;
        this.productImage = producImage;
    }
}
