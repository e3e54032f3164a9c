/*
 * Holds direct references to the views of a booking form that has a calendar, a start input and an
 * end input with their layouts, two radio buttons, a list, three text views and a submit button. A
 * subclass looks these views up in the inflated layout and passes them to the constructor. The
 * constructor hands the base arguments to ViewDataBinding and stores each view in a public final
 * field, so screens can use the views without calling findViewById.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarFormBinding extends ViewDataBinding {
	
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final TextInputEditText startInput;
	
    @NonNull
    public final TextInputEditText endInput;

    @NonNull
    public final TextInputLayout startLayout;

    @NonNull
    public final TextInputLayout endLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialRadioButton firstRadio;

    @NonNull
    public final MaterialRadioButton secondRadio;

    @NonNull
    public final TextView titleView;
	
    @NonNull
    public final TextView subtitleView;
	
	@NonNull
    public final TextView footerView;

    /**
     * The parameter order must match the casts in the subclass constructor. Several parameters
     * share a type: startInput and endInput are both TextInputEditText, and titleView,
     * subtitleView and footerView are all TextView. Swapping two of them still compiles but wires
     * the wrong view into the field.
     */
    protected CalendarFormBinding(Object bindingComponent, View root, int localFieldCount,
								  MaterialButton submitButton, MaterialCalendarView calendarView, TextInputEditText startInput,
								  TextInputEditText endInput, TextInputLayout startLayout, TextInputLayout endLayout,
								  LinearLayout contentLayout, NestedScrollView scrollView, RecyclerView recyclerView,
								  MaterialRadioButton firstRadio, MaterialRadioButton secondRadio, TextView titleView,
								  TextView subtitleView, TextView footerView) {
        // The base class must receive the component, the root and the count of observed fields
        // before any field is set. The subclass passes 0 for that count.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.calendarView = calendarView;
        this.startInput = startInput;
        this.endInput = endInput;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
