/*
 * Abstract data-binding holder for a service request photo, with a single card view set at
 * construction and a protected photo field; no setter is declared, so the field is assigned only
 * by a subclass or code in the same package.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ServiceRequestPhoto;
import com.google.android.material.card.MaterialCardView;

public abstract class ServiceRequestPhotoBinding2 extends ViewDataBinding {

    // views
    public final MaterialCardView cardView;
    // variables
    protected ServiceRequestPhoto photo;

    protected ServiceRequestPhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
