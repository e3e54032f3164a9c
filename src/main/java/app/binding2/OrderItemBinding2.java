/*
 * Exposes the views of an order list card as public final fields: a MaterialCardView, two icon
 * views, an image, a container, and four TextViews for price, status, subtitle and title. It also
 * holds two bindable variables, an Order and a quantity. A subclass implements setOrder and
 * setQuantity to fill the protected fields, while the constructor stores the views and forwards
 * the rest to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderItemBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FontAwesome iconLight;
    @NonNull
    public final FontAwesomeSolid iconSolid;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected Order order;
    /**
     * Boxed so it can hold null, which the nullable setter allows.
     */
    protected Integer quantity;

    /**
     * Four of the view parameters are TextViews in the order price, status, subtitle, title.
     * Passing them in another order compiles but shows each value in the wrong view.
     */
    protected OrderItemBinding2(Object bindingComponent, @NonNull View root, int localFieldCount,
                                @NonNull MaterialCardView cardView, FontAwesome iconLight, @NonNull FontAwesomeSolid iconSolid,
                                @NonNull ImageView imageView, @NonNull LinearLayout container, @NonNull TextView priceText,
                                @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconLight = iconLight;
        this.iconSolid = iconSolid;
        this.imageView = imageView;
        this.container = container;
        this.priceText = priceText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setOrder(@Nullable Order order);
    public abstract void setQuantity(@Nullable Integer quantity);
}
