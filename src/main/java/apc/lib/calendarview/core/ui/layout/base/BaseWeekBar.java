/*
 * Base class for week-header rows. Both hooks are empty here for subclasses to fill, and
 * getViewIndexByDate maps a weekday to its cell for the chosen week start.
 */
package apc.lib.calendarview.core.ui.layout.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of seven weekday cells; subclasses label them and mark the selected date's weekday.
 * weekStart: 1 the week starts on Sunday, 2 on Monday, any other value on Saturday.
 */
public class BaseWeekBar extends LinearLayout {
    public BaseWeekBar(Context context) {
        super(context);
    }

    public void onDateSelected(DateItem date, int weekStart, boolean isClick) {
    }

    public void onWeekStartChange(int weekStart) {
    }

    /** The cell index of the date's weekday in a week that starts on weekStart. */
    protected int getViewIndexByDate(DateItem date, int weekStart) {
        int week = date.getWeek();
        if (weekStart == 1) {
            // With a Sunday start, the weekday number is already the cell index.
            return week;
        } else if (weekStart == 2) {
            // With a Monday start, Monday (1) goes to cell 0 and Sunday (0) wraps to cell 6.
            return week == 0 ? 6 : week - 1;
        }
        // For any other week start, Saturday (6) goes to cell 0, Sunday (0) to cell 1 and Friday
        // (5) to cell 6.
        return week == 6 ? 0 : week + 1;
    }
}
