/*
 * Abstract binding that holds a card, an image view and a container, plus a nullable
 * ServiceRequestPhoto in mPhoto. The photo is set through an abstract setPhoto that a concrete
 * subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ServiceRequestPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class ServiceRequestPhotoBinding extends ViewDataBinding {

    protected ServiceRequestPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , AppCompatImageView imageView
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.imageView = imageView;
        this.container = container;
    }
    /**
     * The views are public and final, and each is set once in the constructor.
     */
    public final MaterialCardView card;
    public final AppCompatImageView imageView;
    public final LinearLayout container;

    /**
     * Protected, so a subclass reads it directly. It may be null.
     */
    @Nullable
    protected ServiceRequestPhoto mPhoto;
    public abstract void setPhoto(@Nullable ServiceRequestPhoto photo);

}
