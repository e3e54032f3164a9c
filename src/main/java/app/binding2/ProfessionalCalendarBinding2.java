/*
 * Shows a confirm button, a calendar layout and a hint text according to two variables: the
 * calendar response and the list of selected dates. setCalendar sets bit 0x1, setDates sets 0x2
 * and invalidateAll sets 0x4. executeBindings takes and clears these bits under the lock, then
 * updates the button for mask 0x5 and the layout and hint for mask 0x6.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.R;
import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.button.MaterialButton;
import com.squareup.timessquare.CalendarPickerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;

public class ProfessionalCalendarBinding2 extends ProfessionalCalendarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These ids fill indices 4 to 9 of the ten-slot bindings array, and index 0 is the root
        // container.
        viewsWithIds.put(R.id.calendarView, 4);
        viewsWithIds.put(R.id.loadingIndicator, 5);
        viewsWithIds.put(R.id.clearSelectionIcon, 6);
        viewsWithIds.put(R.id.editButton, 7);
        viewsWithIds.put(R.id.calendarInfoContainer, 8);
        viewsWithIds.put(R.id.infoText, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout container;

    public ProfessionalCalendarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ProfessionalCalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views pass to the parent in the order its constructor declares.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[1]
            , (CalendarPickerView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[8]
            , (AVLoadingIndicatorView) bindings[5]
            , (TextView) bindings[9]
            , (FontAwesomeSolid) bindings[6]
            , (TextView) bindings[3]
        );
        this.mConfirmButton.setTag(null);
        this.mCalendarLayout.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both update masks, 0x5 and 0x6, so the first pass sets all three
                // views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setCalendar(ResponseProfessionalCalendar Calendar) {
        this.mCalendarResponse = Calendar;
        synchronized(this) {
            // Each setter marks its own bit and requests a rebind even when the value is
            // unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setDates(ArrayList Dates) {
        this.mDates = Dates;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseProfessionalCalendar calendar = mCalendarResponse;
        ArrayList dates = mDates;

        String selectedDatesText = null;
        boolean hasDates = false;
        // A null calendar, or a settings URL that is null or empty, hides mConfirmButton.
        boolean hasCalendarSettingUrl = (dirtyFlags & 0x5L) != 0
                ? !TextUtils.isEmpty(calendar != null ? calendar.getCalendarSettingUrl() : null)
                : false;

        if ((dirtyFlags & 0x6L) != 0) {
            int datesSize;
            if (dates != null) {
                datesSize = dates.size();
            }
            else {
                datesSize = 0;
            }
            // Example: three dates put the count 3 into the hint and show mCalendarLayout. A null
            // or empty list puts in 0 and hides the layout.
            selectedDatesText = String.format(mHintText.getResources().getString(ResourceIds.selected_dates_format_count), Integer.valueOf(datesSize));
            hasDates = datesSize > 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.mConfirmButton, hasCalendarSettingUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.mCalendarLayout, hasDates);
            TextViewBindingAdapter.setText(this.mHintText, selectedDatesText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 88 sets the calendar and id 102 the dates; any other id returns false.
        if (88 == variableId) {
            setCalendar((ResponseProfessionalCalendar) variable);
        } else if (102 == variableId) {
            setDates((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
