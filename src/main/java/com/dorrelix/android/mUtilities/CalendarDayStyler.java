/*
 * Styles each cell of a times-square calendar. For every cell it picks a background drawable and a
 * text color id from whether the cell is selectable, in the current month, selected, or listed in
 * the marked or highlighted dates, then resolves the color through ContextHelper.
 */
package com.dorrelix.android.mUtilities;

import android.content.Context;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import app.res.ColorIds;
import app.res.DrawableIds;

import java.util.ArrayList;
import java.util.Date;

public class CalendarDayStyler implements CalendarCellDecorator {

    /**
     * The lists are searched with contains, which uses Date.equals, so an entry matches only a
     * cell Date with exactly the same millisecond value.
     */
    private ArrayList dates, highlightDates, markedDates;
    private ContextHelper colorHelper;

    public CalendarDayStyler(Context context, ArrayList dates, ArrayList highlightDates, ArrayList markedDates) {
        colorHelper = new ContextHelper(context);
        this.dates = dates;
        this.highlightDates = highlightDates;
        this.markedDates = markedDates;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // The defaults apply when cellView.isCurrentMonth() is false. When only isCurrentMonth() holds, the active
        // background with plain text is used.
        int background = DrawableIds.dayBackground;
        int foreground = ColorIds.dayText;

        if (cellView.isSelectable() && cellView.isCurrentMonth()) {
            background = DrawableIds.dayBackgroundActive;
            foreground = ColorIds.dayTextAvailable;
            // Marked wins over highlighted: a date listed in both gets dayTextMarked.
            if (markedDates.contains(date)) {
                foreground = ColorIds.dayTextMarked; // if marked date
            } else if (highlightDates.contains(date)) {
                foreground = ColorIds.dayTextHighlighted; // if highlighted date
            }

            // Selection is checked last, so on a selected date it replaces both the background and
            // any marked or highlighted text color.
            if (cellView.isSelected()) {
                background = DrawableIds.dayBackgroundSelected;
                foreground = ColorIds.dayTextSelected; // if selected
            }
        } else if (!cellView.isSelectable() && cellView.isCurrentMonth()) {
            background = DrawableIds.dayBackgroundActive;
            foreground = ColorIds.dayText;
        }
        cellView.setBackgroundResource(background);
        cellView.getDayOfMonthTextView().setTextColor(colorHelper.getColor(foreground));

    }
}
