// Stands in for com.prolificinteractive:material-calendarview 1.4.3 DayViewFacade (not on the
// registry here): what a decorator may change on a day cell (text spans, disabled state).
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;

    DayViewFacade() {
    }

    /** The span is applied over the day's number. */
    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
