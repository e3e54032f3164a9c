/*
 * Abstract binding base for an order summary. It exposes the card view passed in by a subclass
 * constructor and keeps the order detail in a protected field for the subclass's setOrderDetail.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    protected OrderSummaryBinding(Object o, View root, int index, MaterialCardView cardView) {
        super(o, root, index);
        this.cardView = cardView;
    }

    protected ResponseOrderDetail orderDetail;

    public abstract void setOrderDetail(ResponseOrderDetail orderDetail);

}
