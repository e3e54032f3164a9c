/*
 * Holds the card root and image of an order card, with the Order as the bound variable. A subclass
 * passes in both views and implements setOrder to update the order field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderCardBinding extends ViewDataBinding {
    public final MaterialCardView cardRoot;
    public final ImageView image;
    protected Order order;

    public abstract void setOrder(Order order);

    protected OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardRoot, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.image = image;
    }
}
