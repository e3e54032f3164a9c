// Stands in for com.prolificinteractive:material-calendarview 1.4.3 OnMonthChangedListener (not on
// the registry here): told the first day of the month now shown.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
