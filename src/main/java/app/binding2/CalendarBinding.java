/*
 * Abstract binding for a calendar screen. It keeps seven views handed in by a concrete subclass,
 * plus two nullable variables, dates and loading, whose setters that subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mUtilities.FontAwesome;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public abstract class CalendarBinding extends ViewDataBinding {

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontAwesome icon
        , MaterialCalendarView calendar
        , LinearLayout container
        , RelativeLayout layout
        , RecyclerView list
        , AVLoadingIndicatorView loadingIndicator
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.calendar = calendar;
        this.container = container;
        this.layout = layout;
        this.list = list;
        this.loadingIndicator = loadingIndicator;
        this.emptyText = emptyText;
    }
    /**
     * The view references are public and final. Screens can use them directly, and they are set
     * once in the constructor.
     */
    public final FontAwesome icon;
    public final MaterialCalendarView calendar;
    public final LinearLayout container;
    public final RelativeLayout layout;
    public final RecyclerView list;
    public final AVLoadingIndicatorView loadingIndicator;
    public final TextView emptyText;

    /**
     * A raw ArrayList, so the compiler checks no element type.
     */
    @Nullable
    protected ArrayList mDates;
    /**
     * A subclass implementation must accept null.
     */
    public abstract void setDates(@Nullable ArrayList dates);
    @Nullable
    protected Boolean mLoading;
    public abstract void setLoading(@Nullable Boolean loading);

}
