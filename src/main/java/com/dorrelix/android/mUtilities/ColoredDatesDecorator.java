/*
 * Marks MaterialCalendarView days whose yyyy-MM-dd string appears in a list. shouldDecorate turns
 * each CalendarDay into that string in the Asia/Bangkok zone, and decorate adds one MultiDotSpan
 * carrying every given color to each matching day.
 */
package com.dorrelix.android.mUtilities;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ColoredDatesDecorator for MaterialCalendarView
 */
public class ColoredDatesDecorator implements DayViewDecorator {
    private final ArrayList dates;
    private final int[] colors;
    private final Calendar calendar;
    private final SimpleDateFormat dateFormat;

    public ColoredDatesDecorator(ArrayList dates, int[] colors) {
        this.calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        this.dates = dates;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The formatter and the calendar share one zone, so the fields set by copyTo are printed
        // unchanged; a different zone could shift the formatted day.
        this.dateFormat.setTimeZone(calendar.getTimeZone());
        this.colors = colors;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        String date = dateFormat.format(calendar.getTime());
        // Matching uses String.equals, so list entries must be zero-padded yyyy-MM-dd strings.
        return dates.contains(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new MultiDotSpan(7.0F, colors));
    }
}
