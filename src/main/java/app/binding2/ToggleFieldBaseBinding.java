/*
 * Abstract binding base for a labelled text input with an action button, holding a Boolean enabled
 * flag in a protected field; subclasses pass the four views in and implement setEnabled.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ToggleFieldBaseBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so it can be null as well as true or false; it is null until assigned.
     */
    protected Boolean enabled;
    public final MaterialButton actionButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView labelView;

    protected ToggleFieldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton
            , TextInputEditText inputField
            , TextInputLayout inputLayout
            , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }

    public abstract void setEnabled(Boolean enabled);
}
