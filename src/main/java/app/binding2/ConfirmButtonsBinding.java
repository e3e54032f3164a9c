/*
 * Abstract data-binding holder for a layout with yes and no buttons and a message text, exposing
 * the views as final fields assigned once in the constructor. The confirmed state is a protected
 * boxed Boolean that subclasses set through setConfirmed.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmButtonsBinding extends ViewDataBinding {

    // views
    public final MaterialButton yesButton;
    public final MaterialButton noButton;
    public final TextView messageText;
    // variables
    protected Boolean confirmed;

    public abstract void setConfirmed(Boolean confirmed);

    protected ConfirmButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton yesButton
        , MaterialButton noButton
        , TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.messageText = messageText;
    }

}
