/*
 * Tests CalendarDataApi's static almanac queries against values taken straight from the
 * com.nlf.calendar engine or against fixed calendar facts. init runs before every test because the
 * getters read a static holder that init fills. The last test clears that holder by reflection to
 * show the getters throw without it. Dates go in as DateInfo or yyyy-MM-dd keys, and results come
 * back as entity objects whose fields are checked.
 */
package apc.hkvapc.stkouytl.bklf.yahpqxvk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.calendar.core.main.entity.DayDetail;
import app.calendar.core.main.entity.SolarExplain;
import app.calendar.core.main.entity.SuitableDateList;
import app.calendar.core.main.entity.TimeLuckyItem;

import com.calendar.CommData.DateInfo;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The almanac jobs through CalendarDataApi, checked against the lunar engine and calendar facts.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDataApiTest {

    @Before
    public void setUp() {
        CalendarDataApi.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dayEntityAndDetailFollowTheDate() {
        // The expected string for 2024-02-10 ends in a space, so solarTerm must be an empty
        // string, not null, on a day that is not a solar term.
        DayDetail newYear = CalendarDataApi.getAlmancDayDetail(false, new DateInfo(2024, 2, 10));
        // Spring Festival 2024 opens a 甲辰 year; 立春 fell on 2024-02-04; 2000-01-01 was a 戊午 day
        assertEquals("正月初一 甲辰 ", newYear.lunarDate + " " + newYear.yearGanZhi + " " + newYear.solarTerm);
        assertEquals("立春", CalendarDataApi.getAlmancDayDetail(false, new DateInfo(2024, 2, 4)).solarTerm);
        assertEquals("戊午", CalendarDataApi.getAlmancDayEntity(false, new DateInfo(2000, 1, 1)).dayGanZhi);

        DayDetail d = CalendarDataApi.getAlmancDayDetail(false, new DateInfo(2026, 12, 15));
        Lunar l = Solar.fromYmd(2026, 12, 15).getLunar();
        // Comparing two lists puts all nine fields in one assertion, so a failure shows every
        // mismatch at once.
        assertEquals(Arrays.asList("冬月初七", "丙午", "庚子", "癸亥", l.getDayYi(), l.getDayJi(), l.getZhiXing(),
                        l.getDayTianShen(), l.getDayTianShenLuck()),
                Arrays.asList(d.lunarDate, d.yearGanZhi, d.monthGanZhi, d.dayGanZhi, d.yi, d.ji, d.zhiXing,
                        d.tianShen, d.tianShenLuck));
        // Only containment is checked, so chongSha may wrap the engine's description in more text.
        assertTrue(d.chongSha.contains(l.getDayChongDesc()));
        assertTrue(d.toString().contains("农历 冬月初七"));

        Lunar today = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        // With the first argument true, the given date is ignored and today's day ganzhi comes
        // back.
        assertEquals(today.getDayInGanZhi(), CalendarDataApi.getAlmancDayEntity(true, new DateInfo(2000, 1, 1)).dayGanZhi);
    }

    @Test
    public void explainEntityListsTheTermsInOrder() {
        Lunar l = Solar.fromYmd(2024, 2, 10).getLunar();
        Map<String, String> terms = CalendarDataApi.getAlmanacExplainEntity(new DateInfo(2024, 2, 10)).terms;
        // The keys are compared as an ordered list, so the map's iteration order is part of what
        // is tested.
        assertEquals(Arrays.asList("值神", "建除", "冲煞", "彭祖百忌", "喜神", "财神", "福神", "胎神"),
                new ArrayList<>(terms.keySet()));
        // The 彭祖百忌 entry joins the engine's gan and zhi sayings with a single space.
        assertEquals(l.getPengZuGan() + " " + l.getPengZuZhi(), terms.get("彭祖百忌"));
        assertEquals(l.getDayPositionTai(), terms.get("胎神"));
    }

    @Test
    public void simpleInfoAndChineseTimeAreToday() {
        Lunar l = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        String lunarDate = l.getMonthInChinese() + "月" + l.getDayInChinese();
        // Only the tail is checked: the weekday, the lunar date, and the year ganzhi with the
        // zodiac, on separate lines.
        assertTrue(CalendarDataApi.getCalendarSimpleInfo().toString().endsWith(" 星期" + l.getWeekInChinese()
                + "\n农历 " + lunarDate + "\n" + l.getYearInGanZhi() + "年 属" + l.getYearShengXiao()));
        // The current time reads as the lunar month and day, then the branch of the current hour
        // followed by 时.
        assertEquals(lunarDate + " " + l.getTimeZhi() + "时", CalendarDataApi.getCurrentSimpleTimeChina());
    }

    @Test
    public void periodsStepAcrossMidnight() {
        List<LunarTime> times = Solar.fromYmd(2026, 12, 15).getLunar().getTimes(); // 早子 .. 亥, 晚子
        List<TimeLuckyItem> list = CalendarDataApi.getTimeLuckyList(new DateInfo(2026, 12, 15));
        // The API keeps twelve periods, which match engine entries 0 to 11 one for one.
        assertEquals(12, list.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(times.get(i).getGanZhi() + times.get(i).getTianShenLuck(), list.get(i).ganZhi + list.get(i).luck);
        }
        SolarExplain zi = CalendarDataApi.getSolarExplain(0, "2026-12-15");
        // Index 0 is 子时, whose range wraps past midnight, and index 11 is 亥时.
        assertEquals("子时 23:00-00:59 壬子", zi.name + " " + zi.timeRange + " " + zi.ganZhi);
        assertEquals("21:00-22:59", CalendarDataApi.getSolarExplain(11, "2026-12-15").timeRange);
        assertEquals(times.get(1).getYi(), CalendarDataApi.getNextSolarExplain(0, "2026-12-15").yi);

        SolarExplain next = CalendarDataApi.getNextSolarExplain(11, "2026-12-15");
        // Stepping past index 11 rolls over to index 0 of the next day, whose ganzhi equals the
        // thirteenth engine entry of 2026-12-15.
        assertEquals("2026-12-16 0 " + times.get(12).getGanZhi(), next.dateKey + " " + next.index + " " + next.ganZhi);
        // Stepping back from index 0 rolls to index 11 of the previous day, here across a year
        // boundary.
        SolarExplain pre = CalendarDataApi.getPreSolarExplain(0, "2000-01-01");
        // 1999-12-31 is a 丁巳 day: its 子 hour is 庚子, so its 亥 hour is 辛亥
        assertEquals("1999-12-31 11 亥时 辛亥", pre.dateKey + " " + pre.index + " " + pre.name + " " + pre.ganZhi);
    }

    @Test
    public void suitableDatesHoldTheName() {
        Calendar day = Calendar.getInstance();
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.MONTH, 3);
        List<String> expected = new ArrayList<>();
        // The default window runs from today to three months later with both ends included, since
        // the loop stops only once day is after end.
        for (; !day.after(end); day.add(Calendar.DATE, 1)) {
            Solar solar = Solar.fromCalendar(day);
            if (solar.getLunar().getDayYi().contains("嫁娶")) {
                expected.add(solar.toYmd());
            }
        }
        assertEquals(expected, keys(CalendarDataApi.getSuitableDateList("嫁娶")));
        DateInfo newYear = new DateInfo(2024, 2, 10);
        // A one-day range on a matching day returns just that day.
        assertEquals(Arrays.asList("2024-02-10"), keys(CalendarDataApi.getSuitableDateList("嫁娶", newYear, newYear)));
        assertEquals(0, CalendarDataApi.getSuitableDateList("不存在").dates.size());
        // The names fall into six types, with 嫁娶 under 婚嫁.
        assertEquals(6, CalendarDataApi.getSuitableTypeList().size());
        assertTrue(CalendarDataApi.getSuitableTypeList().get("婚嫁").contains("嫁娶"));
    }

    @Test
    public void getterBeforeInitThrowsAndInitKeepsOneManager() throws Exception {
        // Clearing the static holder by reflection imitates a call made before init.
        Field holder = CalendarDataApi.class.getDeclaredField("calendarDataContextHolder");
        holder.setAccessible(true);
        holder.set(null, null);
        assertThrows(NullPointerException.class, CalendarDataApi::getCalendarSimpleInfo);
        CalendarDataApi.init(RuntimeEnvironment.getApplication());
        Object first = holder.get(null);
        // A second init must keep the existing holder object instead of building a new one.
        CalendarDataApi.init(RuntimeEnvironment.getApplication());
        assertSame(first, holder.get(null));
    }

    private static List<String> keys(SuitableDateList list) {
        // Dates become yyyy-MM-dd strings so they compare as plain text with the expected list.
        return list.dates.stream().map(d -> Solar.fromYmd(d.year, d.month, d.day).toYmd()).collect(Collectors.toList());
    }
}
