/*
 * Abstract data-binding holder for an order detail screen with positive and negative buttons, an
 * icon, a list and a title text. The order detail and a favorite flag are its two variables, held
 * in protected fields that subclasses fill through setOrderDetail and setFavorite; the views are
 * final and assigned once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailBinding14 extends ViewDataBinding {

    // views
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final FontAwesome icon;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    // variables
    protected ResponseOrderDetail orderDetail;
    /**
     * Boxed Boolean, so it can be null; its setter is named setFavorite while the field is
     * isFavorite.
     */
    protected Boolean isFavorite;

    public abstract void setOrderDetail(ResponseOrderDetail orderDetail);

    public abstract void setFavorite(Boolean favorite);

    protected OrderDetailBinding14(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton positiveButton
        , MaterialButton negativeButton
        , FontAwesome icon
        , RecyclerView recyclerView
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
