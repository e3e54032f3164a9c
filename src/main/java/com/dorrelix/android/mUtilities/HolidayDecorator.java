package com.dorrelix.android.mUtilities;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a training centre's holidays disabled, so no pickup date falls on one. The holidays are
 * "yyyy-MM-dd" strings.
 */
public class HolidayDecorator implements DayViewDecorator {
    private final ArrayList<String> days;

    public HolidayDecorator(ArrayList<String> days) {
        this.days = days;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // CalendarDay months are zero-based.
        String date = String.format(Locale.US, "%04d-%02d-%02d", day.getYear(), day.getMonth() + 1, day.getDay());
        return days.contains(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
