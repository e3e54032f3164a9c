/*
 * Abstract data-binding base for a booking form layout. It exposes the form's buttons, note input,
 * section layouts, scroll view, two loading indicators and text views as public final fields, and
 * keeps three bound values in protected fields. Because the class is abstract and its three
 * setters have no body, any instance comes from a subclass. That subclass passes every view into
 * the constructor and decides how each setter stores its value and refreshes the views.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.BookingFormData;
import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mModels.UserPlace;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BookingFormBaseBinding extends ViewDataBinding {
    /**
     * Protected so subclass binding code can read them; each starts null until something assigns
     * it, so readers have to allow for null.
     */
    protected ProfessionalUser professionalUser;
    protected UserPlace userPlace;
    protected BookingFormData bookingFormData;
    /**
     * View references are final and assigned once in the constructor, so they stay fixed for the
     * life of the binding and callers reach them directly instead of looking them up by id.
     */
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final EditText noteInput;
    public final LinearLayout professionalLayout;
    public final LinearLayout placeLayout;
    public final LinearLayout timeLayout;
    public final LinearLayout extraLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout footerLayout;
    public final AVLoadingIndicatorView loadingIndicator;
    public final AVLoadingIndicatorView submitIndicator;
    public final TextView professionalNameView;
    public final TextView professionalRateView;
    public final TextView placeAddressView;
    public final TextView placeNameView;
    public final TextView priceView;
    public final TextView durationView;
    public final TextView dateView;
    public final ReadMoreTextView descriptionView;
    public final TextView totalView;

    /**
     * Takes every view already resolved by the subclass, in this exact parameter order. Swapping
     * two arguments of the same type, such as the four LinearLayouts or the TextViews, still
     * compiles but stores the wrong view in a field.
     */
    protected BookingFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton confirmButton
            , MaterialButton cancelButton
            , EditText noteInput
            , LinearLayout professionalLayout
            , LinearLayout placeLayout
            , LinearLayout timeLayout
            , LinearLayout extraLayout
            , NestedScrollView scrollView
            , LinearLayout footerLayout
            , AVLoadingIndicatorView loadingIndicator
            , AVLoadingIndicatorView submitIndicator
            , TextView professionalNameView
            , TextView professionalRateView
            , TextView placeAddressView
            , TextView placeNameView
            , TextView priceView
            , TextView durationView
            , TextView dateView
            , ReadMoreTextView descriptionView
            , TextView totalView
    ) {
        // Hands the binding component, root view and count of observed local fields to
        // ViewDataBinding before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.noteInput = noteInput;
        this.professionalLayout = professionalLayout;
        this.placeLayout = placeLayout;
        this.timeLayout = timeLayout;
        this.extraLayout = extraLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.loadingIndicator = loadingIndicator;
        this.submitIndicator = submitIndicator;
        this.professionalNameView = professionalNameView;
        this.professionalRateView = professionalRateView;
        this.placeAddressView = placeAddressView;
        this.placeNameView = placeNameView;
        this.priceView = priceView;
        this.durationView = durationView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.totalView = totalView;
    }

    /**
     * Abstract entry points for the three bound values; the signatures accept null, and what a
     * null does is decided by the subclass.
     */
    public abstract void setProfessionalUser(ProfessionalUser professionalUser);

    public abstract void setUserPlace(UserPlace userPlace);

    public abstract void setBookingFormData(BookingFormData bookingFormData);
}
