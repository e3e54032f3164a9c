/*
 * Abstract holder for a single photo item layout: it stores its card, thumbnail and action row and
 * leaves storing and binding the photo to a subclass through setPhoto.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.OrderPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class OrderPhotoBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final AppCompatImageView thumbnail;

    public final LinearLayout actionRow;

    protected OrderPhoto mPhoto;

    /**
     * Views are assigned in parameter order; mPhoto stays null until the subclass sets it.
     */
    protected OrderPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView, AppCompatImageView thumbnail, LinearLayout actionRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.actionRow = actionRow;
    }

    public abstract void setPhoto(OrderPhoto photo);
}
