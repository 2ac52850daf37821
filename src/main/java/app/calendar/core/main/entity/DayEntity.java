/*
 * A public-field holder for one day, whose toString renders a five-line block.
 */
package app.calendar.core.main.entity;

import com.calendar.CommData.DateInfo;

import java.util.List;
import java.util.Locale;

/**
 * One almanac day: its date, lunar date, year/month/day gan-zhi and the yi / ji lists.
 */
public class DayEntity {
    public DateInfo date;
    public String lunarDate;
    public String yearGanZhi;
    public String monthGanZhi;
    public String dayGanZhi;
    public List<String> yi;
    public List<String> ji;

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII on any device locale. date, yi and ji must be non-null,
        // and an empty list prints nothing after 宜 or 忌.
        return String.format(Locale.US, "公历 %04d-%02d-%02d\n农历 %s\n%s年 %s月 %s日\n宜 %s\n忌 %s",
                date.year, date.month, date.day, lunarDate, yearGanZhi, monthGanZhi, dayGanZhi,
                String.join(" ", yi), String.join(" ", ji));
    }
}
