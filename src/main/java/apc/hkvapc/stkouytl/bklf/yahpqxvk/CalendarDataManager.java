/*
 * Computes each almanac answer on demand through the lunar library. A query turns a DateInfo or a
 * yyyy-MM-dd key into a Solar, takes its Lunar or LunarTime, and copies the chosen fields into a
 * new entity. fillDay and fillTime hold the filling that is shared by day queries and by
 * two-hour-period queries. Nothing is cached: every call recomputes, and the only outside state it
 * reads is the device clock and CalendarInitializer's table.
 */
package apc.hkvapc.stkouytl.bklf.yahpqxvk;

import app.calendar.core.main.entity.AlmanacExplainEntity;
import app.calendar.core.main.entity.DayDetail;
import app.calendar.core.main.entity.DayEntity;
import app.calendar.core.main.entity.SimpleCalendarInfo;
import app.calendar.core.main.entity.SolarExplain;
import app.calendar.core.main.entity.SuitableDateList;
import app.calendar.core.main.entity.TimeLuckyItem;
import app.calendar.core.main.feature.home.page.base.CalendarInitializer;

import com.calendar.CommData.DateInfo;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Answers CalendarDataApi's almanac questions, computed from the date with the lunar engine
 * (cn.6tail lunar). "Today" is the device's local date.
 */
public class CalendarDataManager {

    /**
     * When useSystemDate is true, dateInfo is ignored and may be null. The entity stores that same
     * DateInfo object as its date.
     */
    public DayEntity getAlmanacDayEntity(boolean useSystemDate, DateInfo dateInfo) {
        DayEntity entity = new DayEntity();
        fillDay(entity, useSystemDate ? today() : dateInfo);
        return entity;
    }

    public DayDetail getAlmanacDayDetail(boolean useSystemDate, DateInfo dateInfo) {
        DayDetail detail = new DayDetail();
        // fillDay returns the Lunar it computed, so the detail fields reuse it without converting
        // the date a second time.
        Lunar lunar = fillDay(detail, useSystemDate ? today() : dateInfo);
        detail.zhiXing = lunar.getZhiXing();
        detail.tianShen = lunar.getDayTianShen();
        detail.tianShenLuck = lunar.getDayTianShenLuck();
        detail.chongSha = chongSha(lunar);
        // DayDetail.toString calls isEmpty on this value, so it must not be null.
        detail.solarTerm = lunar.getJieQi();
        return detail;
    }

    /**
     * This query has no system-date flag, so dateInfo must always be a real date.
     */
    public AlmanacExplainEntity getAlmanacExplainEntity(DateInfo dateInfo) {
        Lunar lunar = solarOf(dateInfo).getLunar();
        AlmanacExplainEntity entity = new AlmanacExplainEntity();
        // The LinkedHashMap keeps insertion order, so the order of these puts is the order in
        // which the terms are read back. Moving a line here reorders the output.
        entity.terms.put("值神", lunar.getDayTianShen() + " " + lunar.getDayTianShenType() + lunar.getDayTianShenLuck());
        entity.terms.put("建除", lunar.getZhiXing());
        entity.terms.put("冲煞", chongSha(lunar));
        entity.terms.put("彭祖百忌", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        entity.terms.put("喜神", lunar.getDayPositionXiDesc());
        entity.terms.put("财神", lunar.getDayPositionCaiDesc());
        entity.terms.put("福神", lunar.getDayPositionFuDesc());
        entity.terms.put("胎神", lunar.getDayPositionTai());
        return entity;
    }

    /**
     * today() is read only once, and the weekday and lunar fields come from that same value, so
     * they cannot disagree even if midnight passes during the call.
     */
    public SimpleCalendarInfo getCalendarSimpleInfo() {
        SimpleCalendarInfo info = new SimpleCalendarInfo();
        info.date = today();
        Solar solar = solarOf(info.date);
        Lunar lunar = solar.getLunar();
        info.week = "星期" + solar.getWeekInChinese();
        info.lunarDate = lunarText(lunar);
        info.yearGanZhi = lunar.getYearInGanZhi();
        info.zodiac = lunar.getYearShengXiao();
        return info;
    }

    /**
     * Reads the current hour, unlike the day queries, so the branch shown is that of the present
     * two-hour period. This is a separate clock reading from getCalendarSimpleInfo.
     */
    public String getCurrentSimpleTimeChina() {
        Lunar lunar = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        return lunarText(lunar) + " " + lunar.getTimeZhi() + "时";
    }

    /**
     * explainTimeKey has the yyyy-MM-dd form that explain writes into dateKey. Callers keep the
     * index within 0..11.
     */
    public SolarExplain getSolarExplain(int time_ch_dz_index, String explainTimeKey) {
        return explain(parseKey(explainTimeKey), time_ch_dz_index);
    }

    public SolarExplain getNextSolarExplain(int time_ch_dz_index, String explainTimeKey) {
        Solar day = parseKey(explainTimeKey);
        // Stepping past 亥 wraps to the next day: index 11 on day D gives index 0 on day D+1.
        // Otherwise the day stays the same and the index grows by one.
        return time_ch_dz_index == 11 ? explain(day.next(1), 0) : explain(day, time_ch_dz_index + 1);
    }

    public SolarExplain getPreSolarExplain(int time_ch_dz_index, String explainTimeKey) {
        Solar day = parseKey(explainTimeKey);
        // This mirrors the forward step, so index 0 on day D goes back to index 11 on day D-1.
        // Because 子 of a day begins at 23:00 of the day before, the steps stay in time order.
        return time_ch_dz_index == 0 ? explain(day.next(-1), 11) : explain(day, time_ch_dz_index - 1);
    }

    /**
     * Always returns exactly twelve items, where item i is read at hour 2i of the given date.
     */
    public List<TimeLuckyItem> getTimeLuckyList(DateInfo dateInfo) {
        Solar day = solarOf(dateInfo);
        List<TimeLuckyItem> list = new ArrayList<>();
        for (int index = 0; index < 12; index++) {
            list.add(fillTime(new TimeLuckyItem(), timeOf(day, index), index));
        }
        return list;
    }

    /**
     * A negative months value puts the end before the start, and the range walk then adds nothing.
     * Calendar.add pins the day to the month's end, so adding one month from the 31st lands on the
     * 30th of a 30-day month.
     */
    public SuitableDateList getSuitableDateList(String name, int months) {
        Calendar calendar = Calendar.getInstance();
        // The start is read before the calendar is moved, because dateOf copies the fields out at
        // that moment.
        DateInfo start = dateOf(calendar);
        calendar.add(Calendar.MONTH, months);
        return getSuitableDateListInRange(name, start, dateOf(calendar));
    }

    public SuitableDateList getSuitableDateListInRange(String name, DateInfo dateStart, DateInfo dateEnd) {
        SuitableDateList result = new SuitableDateList();
        result.name = name;
        Solar end = solarOf(dateEnd);
        // Both ends are inclusive, because the loop stops only after day passes end. A range whose
        // start equals its end checks that one day.
        for (Solar day = solarOf(dateStart); !day.isAfter(end); day = day.next(1)) {
            // contains compares whole list elements, so name must equal a yi entry exactly and not
            // just part of one.
            if (day.getLunar().getDayYi().contains(name)) {
                // Hits are added in ascending date order because the walk only goes forward.
                result.dates.add(new DateInfo(day.getYear(), day.getMonth(), day.getDay()));
            }
        }
        return result;
    }

    public HashMap<String, List<String>> getSuitableTypeList() {
        // Returns the shared static map itself, which is null until CalendarInitializer.init has
        // run. Changes made through the returned map are seen by every caller.
        return CalendarInitializer.suitableTypes;
    }

    /**
     * Works for both DayEntity and DayDetail, since DayDetail extends DayEntity. It returns the
     * Lunar so that callers can fill further fields from it.
     */
    private static Lunar fillDay(DayEntity entity, DateInfo date) {
        Lunar lunar = solarOf(date).getLunar();
        entity.date = date;
        entity.lunarDate = lunarText(lunar);
        entity.yearGanZhi = lunar.getYearInGanZhi();
        entity.monthGanZhi = lunar.getMonthInGanZhi();
        entity.dayGanZhi = lunar.getDayInGanZhi();
        entity.yi = lunar.getDayYi();
        entity.ji = lunar.getDayJi();
        return lunar;
    }

    /**
     * Adds the index and date key that the next and previous steps parse back, on top of the
     * shared period fields and the period's chong-sha and yi/ji.
     */
    private static SolarExplain explain(Solar day, int index) {
        LunarTime time = timeOf(day, index);
        SolarExplain explain = fillTime(new SolarExplain(), time, index);
        explain.index = index;
        // toYmd yields yyyy-MM-dd, which is the form parseKey splits on '-', so keys round-trip.
        explain.dateKey = day.toYmd();
        explain.chong = "冲" + time.getChongDesc() + " 煞" + time.getSha();
        explain.yi = time.getYi();
        explain.ji = time.getJi();
        return explain;
    }

    /**
     * Generic so that the same filling serves a plain TimeLuckyItem and a SolarExplain, returning
     * the caller's own type.
     */
    private static <T extends TimeLuckyItem> T fillTime(T item, LunarTime time, int index) {
        item.name = time.getZhi() + "时";
        // The start hour is two hours before the even reading hour, mod 24: index 0 gives
        // 23:00-00:59, index 3 gives 05:00-06:59, and index 11 gives 21:00-22:59.
        item.timeRange = String.format(Locale.US, "%02d:00-%02d:59", (index * 2 + 23) % 24, index * 2);
        item.ganZhi = time.getGanZhi();
        item.tianShen = time.getTianShen();
        item.luck = time.getTianShenLuck();
        return item;
    }

    /**
     * Period 子 (index 0) of a date runs from 23:00 of the day before to 00:59: the engine gives
     * that 23:00 hour this date's gan-zhi, god and yi/ji, so each period is read at its even hour.
     */
    private static LunarTime timeOf(Solar day, int index) {
        return Solar.fromYmdHms(day.getYear(), day.getMonth(), day.getDay(), index * 2, 0, 0).getLunar().getTime();
    }

    private static String chongSha(Lunar lunar) {
        return "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha();
    }

    private static String lunarText(Lunar lunar) {
        // Gives the lunar month name plus 月 plus the day name, with no year.
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    private static Solar parseKey(String key) {
        // Expects three numeric parts. Fewer parts throw ArrayIndexOutOfBoundsException, and a
        // part that is not a number throws NumberFormatException.
        String[] parts = key.split("-");
        return Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private static Solar solarOf(DateInfo date) {
        return Solar.fromYmd(date.year, date.month, date.day);
    }

    private static DateInfo today() {
        return dateOf(Calendar.getInstance());
    }

    private static DateInfo dateOf(Calendar calendar) {
        // Calendar months start at 0, so adding one gives the 1-12 month that DateInfo uses:
        // January is 0 there and 1 here.
        return new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
