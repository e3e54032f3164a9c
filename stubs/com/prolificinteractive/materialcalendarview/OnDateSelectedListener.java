// Stands in for com.prolificinteractive:material-calendarview 1.4.3 OnDateSelectedListener (not on
// the registry here).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
