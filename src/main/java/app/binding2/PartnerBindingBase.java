/*
 * Abstract base for a binding that shows a Partner: it holds the partner value and the logo
 * ImageView passed in by a subclass, which must implement setPartner.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Partner;

public abstract class PartnerBindingBase extends  ViewDataBinding  {

    protected Partner partner;

    public final ImageView logoView;

    protected PartnerBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView logoView) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
    }

    public abstract void setPartner(Partner partner);
}
