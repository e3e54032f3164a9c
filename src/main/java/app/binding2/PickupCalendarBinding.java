/*
 * Abstract holder for a pickup calendar layout. It stores eleven views, including the calendar
 * widget, and declares four variables (pickup data, professional, price and title) whose setters a
 * subclass provides. Nothing is bound here; the constructor only forwards to ViewDataBinding and
 * assigns the views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ProductPickupData;
import com.dorrelix.android.mModels.Professional;
import com.google.android.material.card.MaterialCardView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class PickupCalendarBinding extends ViewDataBinding {

    public final MaterialCalendarView calendar;

    public final MaterialCardView cardView;

    public final RelativeLayout headerRow;

    public final RelativeLayout footerRow;

    public final FrameLayout calendarFrame;

    public final FrameLayout priceFrame;

    public final TextView dayText;

    public final TextView monthText;

    public final TextView weekdayText;

    public final TextView sourceText;

    public final TextView totalText;

    protected ProductPickupData pickupData;

    protected Professional professional;

    /**
     * Boxed, so an unset price is null rather than 0.0.
     */
    protected Double price;

    protected String title;

    /**
     * Views are stored in parameter order. The five TextViews and the two pairs of RelativeLayouts
     * and FrameLayouts share types, so a call with two of them swapped still compiles.
     */
    protected PickupCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCalendarView calendar, MaterialCardView cardView, RelativeLayout headerRow
        , RelativeLayout footerRow, FrameLayout calendarFrame, FrameLayout priceFrame
        , TextView dayText, TextView monthText, TextView weekdayText
        , TextView sourceText, TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.cardView = cardView;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.calendarFrame = calendarFrame;
        this.priceFrame = priceFrame;
        this.dayText = dayText;
        this.monthText = monthText;
        this.weekdayText = weekdayText;
        this.sourceText = sourceText;
        this.totalText = totalText;
    }

    public abstract void setPickupData(ProductPickupData pickupData);

    public abstract void setProfessional(Professional professional);

    public abstract void setPrice(Double price);

    public abstract void setTitle(String title);
}
