/*
 * Holds a layout and a FontAwesome icon view for one MessageTemplate item, with the template as
 * the bound variable. Subclasses supply the views through the constructor and implement
 * setMessageTemplate.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.MessageTemplate;
import com.dorrelix.android.mUtilities.FontAwesome;

public abstract class MessageTemplateBinding extends ViewDataBinding {
    public final RelativeLayout layout;
    protected MessageTemplate messageTemplate;
    public final FontAwesome textIcon;

    public abstract void setMessageTemplate(MessageTemplate messageTemplate);

    /**
     * The icon comes before the layout in the parameter list, although the fields are declared in
     * the reverse order.
     */
    protected MessageTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, FontAwesome textIcon, RelativeLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textIcon = textIcon;
        this.layout = layout;
    }
}
