/*
 * Abstract data-binding base that holds a primary button, a secondary button and an icon view, all
 * supplied by a subclass constructor, plus a nullable Boolean that subclasses fill through
 * setConfirmed.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionBindingBase extends ViewDataBinding {
    /**
     * Boxed, so null is a legal state as well as true and false.
     */
    protected Boolean mConfirmed;
    public final MaterialButton mPrimaryButton;
    public final MaterialButton mSecondaryButton;
    public final ImageView mIconView;

    protected ActionBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton action, MaterialButton dismiss, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.mPrimaryButton = action;
        this.mSecondaryButton = dismiss;
        this.mIconView = icon;
    }

    public abstract void setConfirmed(Boolean confirmed);

}
