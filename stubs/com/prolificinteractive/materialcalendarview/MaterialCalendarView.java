// Stands in for com.prolificinteractive:material-calendarview 1.4.3 MaterialCalendarView (it needs
// support-v4, which is not on the registry here): a month grid of selectable days in single-selection
// mode, with previous/next month arrows, a minimum date, decorators, and the date and month listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final TextView buttonPast;
    private final TextView buttonFuture;
    private final TextView title;
    private final TextView[] dayViews = new TextView[ROWS * COLUMNS];
    private final CalendarDay[] cellDays = new CalendarDay[ROWS * COLUMNS];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final int accentColor;

    /** First day of the month shown. */
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        // The attrs reach only LinearLayout, so the library's own mcv_ XML attributes, such as
        // selection colour, first day of week and tile size, have no effect here, unlike
        // material-calendarview, which reads them.
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue accent = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.parseColor("#009688");
        int tile = dp(44);

        LinearLayout topbar = new LinearLayout(context);
        buttonPast = cell(context, "\u2039");
        title = cell(context, "");
        buttonFuture = cell(context, "\u203A");
        buttonPast.setOnClickListener(v -> showMonth(addMonths(currentMonth, -1)));
        buttonFuture.setOnClickListener(v -> showMonth(addMonths(currentMonth, 1)));
        topbar.addView(buttonPast, new LayoutParams(tile, tile));
        topbar.addView(title, new LayoutParams(0, tile, 1));
        topbar.addView(buttonFuture, new LayoutParams(tile, tile));
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, tile));

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < COLUMNS; i++) {
            weekdays.addView(cell(context, names[(firstDayOfWeek - 1 + i) % COLUMNS + 1]), new LayoutParams(0, tile, 1));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, tile));

        for (int row = 0; row < ROWS; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int column = 0; column < COLUMNS; column++) {
                int index = row * COLUMNS + column;
                TextView dayView = cell(context, "");
                dayView.setOnClickListener(v -> onDateClicked(cellDays[index]));
                dayViews[index] = dayView;
                week.addView(dayView, new LayoutParams(0, tile, 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, tile));
        }
        currentMonth = firstOfMonth(CalendarDay.today());
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    /** Selects the day without telling the listener; null only clears the selection. */
    public void setSelectedDate(CalendarDay date) {
        clearSelection();
        if (date != null) {
            selectedDate = date;
            render();
        }
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Shows the month of the day; null leaves the month as it is. */
    public void setCurrentDate(CalendarDay date) {
        if (date != null) {
            showMonth(firstOfMonth(date));
        }
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** The listener is told of each day that was selected, with selected = false. */
    public void clearSelection() {
        CalendarDay previous = selectedDate;
        selectedDate = null;
        render();
        if (previous != null && dateListener != null) {
            dateListener.onDateSelected(this, previous, false);
        }
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay minimum = minimumDate;

        /** Days before it can't be selected, and months before its month can't be shown. */
        public StateBuilder setMinimumDate(CalendarDay day) {
            minimum = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            if (minimumDate != null && currentMonth.isBefore(firstOfMonth(minimumDate))) {
                showMonth(firstOfMonth(minimumDate));
            } else {
                render();
            }
        }
    }

    private void onDateClicked(CalendarDay day) {
        selectedDate = day;
        render();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void showMonth(CalendarDay month) {
        if (minimumDate != null && month.isBefore(firstOfMonth(minimumDate))) {
            return;
        }
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        render();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(this, month);
        }
    }

    private void render() {
        Calendar calendar = currentMonth.getCalendar();
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
        buttonPast.setEnabled(minimumDate == null || firstOfMonth(minimumDate).isBefore(currentMonth));
        buttonPast.setAlpha(buttonPast.isEnabled() ? 1f : 0.3f);
        int lead = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + COLUMNS) % COLUMNS;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int index = 0; index < dayViews.length; index++) {
            TextView dayView = dayViews[index];
            int dayOfMonth = index - lead + 1;
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cellDays[index] = null;
                dayView.setText("");
                dayView.setBackground(null);
                dayView.setEnabled(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), dayOfMonth);
            cellDays[index] = day;
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dayView.setText(text);
            boolean enabled = !facade.daysDisabled && (minimumDate == null || !day.isBefore(minimumDate));
            boolean selected = day.equals(selectedDate);
            dayView.setEnabled(enabled);
            dayView.setSelected(selected);
            // The colours are fixed here, so a dark theme still gets black numbers, unlike
            // material-calendarview, whose day text takes its colours from a date text appearance
            // that can be set.
            dayView.setTextColor(selected ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(accentColor);
                dayView.setBackground(circle);
            } else {
                dayView.setBackground(null);
            }
        }
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private static CalendarDay addMonths(CalendarDay month, int months) {
        Calendar calendar = month.getCalendar();
        calendar.add(Calendar.MONTH, months);
        return CalendarDay.from(calendar);
    }
}
