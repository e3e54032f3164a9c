/*
 * Abstract binding that holds a thumbnail image view and a nullable PurchaseProduct, whose setter
 * is left to a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.PurchaseProduct;

public abstract class PurchaseProductBinding extends ViewDataBinding {

    protected PurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }
    /**
     * Public and final, and set once in the constructor.
     */
    public final ImageView thumbnail;

    @Nullable
    protected PurchaseProduct purchaseProduct;
    /**
     * An implementation must accept null.
     */
    public abstract void setPurchaseProduct(@Nullable PurchaseProduct purchaseProduct);

}
