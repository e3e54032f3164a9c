/*
 * Builds the day cells of a times-square calendar: each cell gets a themed TextView that the cell
 * then uses to show its day-of-month number.
 */
package app.adapters;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import app.res.ResourceIdsAlt;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class CalendarDayViewFactory implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView cell)
    {
        TextView textView = new TextView(new ContextThemeWrapper(cell.getContext(), ResourceIdsAlt.primaryId));
        // Lets the text take on the cell's pressed, selected and other drawable states, so its
        // styling follows the cell.
        textView.setDuplicateParentStateEnabled(true);

        cell.addView(textView);
        cell.setDayOfMonthTextView(textView);
    }
}
