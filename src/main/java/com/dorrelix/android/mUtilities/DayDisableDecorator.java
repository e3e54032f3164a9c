/*
 * Disables every calendar day before today: shouldDecorate picks days earlier than
 * CalendarDay.today() and decorate marks them disabled so they cannot be selected.
 */
package com.dorrelix.android.mUtilities;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DayDisableDecorator implements DayViewDecorator {
    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.isBefore(CalendarDay.today());
    }
}
