/*
 * Abstract data-binding holder for a message template form: an icon, a title text, two buttons, a
 * body input inside its text-input layout, and three rows. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then stores the nine views as final
 * fields. The MessageTemplate variable is kept in a protected field filled by a subclass's
 * setMessageTemplate.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.MessageTemplate;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MessageTemplateBinding2 extends ViewDataBinding {

    // views
    public final FontAwesome iconView;
    public final MaterialButton firstButton;
    public final TextView titleText;
    public final MaterialButton secondButton;
    public final TextInputEditText bodyInput;
    public final TextInputLayout bodyLayout;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    // variables
    protected MessageTemplate messageTemplate;

    public abstract void setMessageTemplate(MessageTemplate messageTemplate);

    /**
     * Views must be passed in parameter order; three parameters are LinearLayouts and two are
     * MaterialButtons, so swapping two of the same type would compile but bind the wrong widget.
     */
    protected MessageTemplateBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FontAwesome iconView
        , MaterialButton firstButton
        , TextView titleText
        , MaterialButton secondButton
        , TextInputEditText bodyInput
        , TextInputLayout bodyLayout
        , LinearLayout firstRow
        , LinearLayout secondRow
        , LinearLayout thirdRow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.bodyInput = bodyInput;
        this.bodyLayout = bodyLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

}
