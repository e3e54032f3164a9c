/*
 * Puts a single-color DotSpan on MaterialCalendarView days whose date string is in a list. Before
 * the lookup, each day is rendered through a shared Asia/Bangkok Calendar and a yyyy-MM-dd
 * formatter.
 */
package com.dorrelix.android.mUtilities;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DotDatesDecorator for MaterialCalendarView
 */
public class DotDatesDecorator implements DayViewDecorator {
    private final ArrayList dates;
    private final Calendar calendar;
    private final SimpleDateFormat dateFormat;
    private final int color;
    public DotDatesDecorator(ArrayList dates, int color) {
        // The calendar and the formatter are created once and overwritten on every shouldDecorate
        // call; the formatter uses the calendar's zone so the copied day prints as is.
        this.calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        this.dates = dates;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.dateFormat.setTimeZone(calendar.getTimeZone());
        this.color = color;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        String date = dateFormat.format(calendar.getTime());
        // The list holds strings compared by equals, so an entry matches only an exact yyyy-MM-dd
        // string with two-digit month and day.
        return dates.contains(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(color));
    }
}
