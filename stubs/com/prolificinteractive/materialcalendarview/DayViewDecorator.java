// Stands in for com.prolificinteractive:material-calendarview 1.4.3 DayViewDecorator (not on the
// registry here): decides which days get decorated and how.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
