/*
 * Abstract base for a question card with a radio group, three radio options, a submit button and
 * three text views. It declares no bound variables and no setters, so a subclass and its callers
 * work with the views directly through these public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class RadioFormBinding extends ViewDataBinding {
    /**
     * All nine views are final and are set once in the constructor from the views that the
     * subclass passes in.
     */
    public final MaterialButton submitButton;
    public final MaterialCardView card;
    public final RadioButton optionYes;
    public final RadioButton optionNo;
    public final RadioGroup radioGroup;
    public final RadioButton optionOther;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    protected RadioFormBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton, MaterialCardView card, RadioButton optionYes, RadioButton optionNo, RadioGroup radioGroup, RadioButton optionOther, TextView titleView, TextView subtitleView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.card = card;
        this.optionYes = optionYes;
        this.optionNo = optionNo;
        this.radioGroup = radioGroup;
        this.optionOther = optionOther;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
