/*
 * Holds the views of a vaccine form: a calendar, a date input inside its layout, a save button, a
 * list and several text views in a scroll container. A Vaccine variable is kept whose setter a
 * subclass implements. All views are fixed at construction and exposed as public final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Vaccine;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class VaccineBinding extends ViewDataBinding
{
    /**
     * Nullable, matching setVaccine.
     */
    protected Vaccine vaccine;


    @NonNull public final LinearLayout container;

    @NonNull public final NestedScrollView scrollView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView nameText;

    @NonNull public final MaterialButton saveButton;


    @NonNull public final MaterialCalendarView calendarView;
    @NonNull public final TextInputLayout dateLayout;
    @NonNull public final TextInputEditText dateInput;
    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView detailText;
    @NonNull public final TextView noteText;



    public abstract void setVaccine(@Nullable Vaccine vaccine);

    /**
     * Argument order differs from field order. The button, calendar, input and its layout come
     * first, then container, scroll, recycler and the four text views; _textTitle becomes
     * titleText and _textName becomes nameText.
     */
    protected VaccineBinding(Object bindingComponent, View root, int localFieldCount
                            , MaterialButton _save

                            , MaterialCalendarView _calendar
                            , TextInputEditText _input
                            , TextInputLayout layout

                            , LinearLayout _container
                            , NestedScrollView _scroll
                            , RecyclerView _recycler
                            , TextView _textTitle
                            , TextView _textName
                            , TextView _detailText
                            , TextView _noteText)
    {
        // The superclass receives only the component, the root and the field count.
        super(bindingComponent, root, localFieldCount);
        //
        this.saveButton = _save;

        this.calendarView = _calendar;
        //
        this.dateInput = _input;
        // The TextInputEditText and its TextInputLayout arrive as separate arguments, the input
        // before the layout.
        this.dateLayout = layout;




        this.container = _container;
        //
        this.recyclerView = _recycler;
        //
        this.scrollView = _scroll;

        this.titleText = _textTitle;
        this.nameText = _textName;

        this.detailText = _detailText;
        this.noteText = _noteText;


    }
}
