/*
 * Declares an abstract binding for a purchase list item. A subclass constructor passes an image
 * view and title, date and status text views, which are kept as public final fields for direct
 * access. The subclass must implement setPurchase, and the protected purchase field holds the
 * bound value.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Purchase;

public abstract class PurchaseItemBinding extends ViewDataBinding {

    protected PurchaseItemBinding( Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, TextView titleText,
              TextView dateText, TextView statusText) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;
    protected Purchase purchase;

    public abstract void setPurchase(Purchase purchase);
}
