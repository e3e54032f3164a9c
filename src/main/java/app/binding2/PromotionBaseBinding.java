/*
 * Abstract binding base exposing a card view and an image view and holding a Promotion in a
 * protected field; subclasses provide both views through the constructor and implement
 * setPromotion.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Promotion;
import com.google.android.material.card.MaterialCardView;

public abstract class PromotionBaseBinding extends ViewDataBinding {
    protected Promotion promotion;
    public final MaterialCardView cardView;
    public final ImageView imageView;

    protected PromotionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * How the promotion is stored and shown is decided by the implementing subclass.
     */
    public abstract void setPromotion(Promotion promotion);
}
