/*
 * Abstract data-binding base for a calendar screen: it keeps the today and confirm buttons, the
 * CalendarPickerView and its layout, a progress frame with a loading indicator, the month and hint
 * texts and a next icon. It declares setters for a ResponseProfessionalCalendar and for a list of
 * dates.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.button.MaterialButton;
import com.squareup.timessquare.CalendarPickerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public abstract class ProfessionalCalendarBinding extends ViewDataBinding {

    protected ResponseProfessionalCalendar mCalendarResponse;
    /**
     * This is a raw ArrayList, so the compiler does not check its element type; callers and the
     * subclass binding code must agree on what it holds.
     */
    protected ArrayList mDates;
    public final CalendarPickerView mCalendarPicker;
    public final TextView mHintText;
    public final RelativeLayout mCalendarLayout;
    public final AVLoadingIndicatorView mLoadingView;
    public final FrameLayout mProgressFrame;
    public final TextView mMonthText;
    public final FontAwesomeSolid mNextIcon;
    public final MaterialButton mTodayButton;
    public final MaterialButton mConfirmButton;

    /**
     * The order is today button, confirm button, picker, layout, progress frame, loading view,
     * month text, next icon, hint text. Month and hint are both TextViews, so their positions must
     * not be swapped.
     */
    protected ProfessionalCalendarBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton todayButton, MaterialButton confirmButton, CalendarPickerView calendarPicker, RelativeLayout calendarLayout, FrameLayout progressFrame, AVLoadingIndicatorView loadingView, TextView monthText, FontAwesomeSolid nextIcon, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.mTodayButton = todayButton;
        this.mConfirmButton = confirmButton;
        this.mCalendarPicker = calendarPicker;
        this.mCalendarLayout = calendarLayout;
        this.mProgressFrame = progressFrame;
        this.mLoadingView = loadingView;
        this.mMonthText = monthText;
        this.mNextIcon = nextIcon;
        this.mHintText = hintText;
    }

    public abstract void setCalendar(ResponseProfessionalCalendar calendar);

    public abstract void setDates(ArrayList dates);
}
