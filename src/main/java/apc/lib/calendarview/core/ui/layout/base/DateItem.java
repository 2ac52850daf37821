/*
 * An immutable date value whose weekday is computed through java.util.Calendar on each call.
 */
package apc.lib.calendarview.core.ui.layout.base;

import java.util.Calendar;

/**
 * A calendar date: year, month 1-12, day of month.
 */
public class DateItem {
    public final int year;
    public final int month;
    public final int day;

    public DateItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Day of the week, 0 Sunday .. 6 Saturday. */
    public int getWeek() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time fields, so only the date that is set here counts.
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0..6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
