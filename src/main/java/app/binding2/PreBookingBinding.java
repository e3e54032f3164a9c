/*
 * Holds a button and a title and subtitle TextView for one PreBooking item, with the booking as
 * the bound variable. A subclass supplies the views and implements setPreBooking.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.PreBooking;
import com.google.android.material.button.MaterialButton;

public abstract class PreBookingBinding extends ViewDataBinding {
    public final MaterialButton button;
    protected PreBooking preBooking;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    public abstract void setPreBooking(PreBooking preBooking);

    /**
     * tvTitle comes before tvSubTitle in the parameters, and both are TextViews, so swapping them
     * still compiles.
     */
    protected PreBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, TextView tvTitle, TextView tvSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }
}
