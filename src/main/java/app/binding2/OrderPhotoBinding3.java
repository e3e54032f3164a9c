/*
 * Abstract data-binding base for an order photo item; it keeps only its MaterialCardView and
 * declares the setter for an OrderPhoto.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.OrderPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderPhotoBinding3 extends ViewDataBinding {

    protected OrderPhoto mOrderPhoto;
    public final MaterialCardView mCard;

    protected OrderPhotoBinding3(Object bindingComponent, View root, int localFieldCount, MaterialCardView card) {
        super(bindingComponent, root, localFieldCount);
        this.mCard = card;
    }

    public abstract void setOrderPhoto(OrderPhoto orderPhoto);
}
