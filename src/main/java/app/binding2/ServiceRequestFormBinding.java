/*
 * Abstract data-binding holder for a service request form: save and cancel buttons, name, phone
 * and note inputs, a yes/no radio group, two rows and four texts. The constructor stores all
 * fourteen views as final fields after handing the binding component, root and observed-field
 * count to ViewDataBinding. Order, service request and quantity are separate variables, each set
 * through its own abstract setter into a protected field.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ServiceRequest;
import com.google.android.material.button.MaterialButton;

public abstract class ServiceRequestFormBinding extends ViewDataBinding {

    // views
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText noteInput;
    public final LinearLayout contactRow;
    public final LinearLayout noteRow;
    public final RadioButton yesOption;
    public final RadioButton noOption;
    public final RadioGroup optionGroup;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView priceText;
    // variables
    protected Order order;
    protected ServiceRequest serviceRequest;
    /**
     * Boxed Integer, so the field holds null until a subclass assigns it.
     */
    protected Integer quantity;

    public abstract void setOrder(Order order);

    public abstract void setServiceRequest(ServiceRequest serviceRequest);

    public abstract void setQuantity(Integer quantity);

    /**
     * Argument order must match the parameter list exactly; four TextViews, three EditTexts, two
     * MaterialButtons, two RadioButtons and two LinearLayouts share types, so a swap would compile
     * and bind the wrong view.
     */
    protected ServiceRequestFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton saveButton
        , MaterialButton cancelButton
        , EditText nameInput
        , EditText phoneInput
        , EditText noteInput
        , LinearLayout contactRow
        , LinearLayout noteRow
        , RadioButton yesOption
        , RadioButton noOption
        , RadioGroup optionGroup
        , TextView titleText
        , TextView subtitleText
        , TextView dateText
        , TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.contactRow = contactRow;
        this.noteRow = noteRow;
        this.yesOption = yesOption;
        this.noOption = noOption;
        this.optionGroup = optionGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

}
