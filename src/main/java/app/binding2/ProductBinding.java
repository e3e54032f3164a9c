/*
 * Abstract data-binding holder for a product card: a single card view stored at construction and a
 * product variable that a subclass stores through setProduct.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Product;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductBinding extends ViewDataBinding {

    // views
    public final MaterialCardView cardView;
    // variables
    protected Product product;

    public abstract void setProduct(Product product);

    protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
