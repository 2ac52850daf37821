/*
 * A public-field holder for the brief summary of today. toString gives three lines: the date with
 * weekday, the lunar date, then the gan-zhi year with the zodiac.
 */
package app.calendar.core.main.entity;

import com.calendar.CommData.DateInfo;

import java.util.Locale;

/**
 * Today in brief: date, weekday, lunar date, gan-zhi year and zodiac.
 */
public class SimpleCalendarInfo {
    public DateInfo date;
    public String week;
    public String lunarDate;
    public String yearGanZhi;
    public String zodiac;

    @Override
    public String toString() {
        // Month and day are padded to two digits, so month 3, day 5 prints as 03-05.
        return String.format(Locale.US, "公历 %04d-%02d-%02d %s\n农历 %s\n%s年 属%s",
                date.year, date.month, date.day, week, lunarDate, yearGanZhi, zodiac);
    }
}
