/*
 * Sets out the almanac data operations the home page relies on. One group checks, saves, removes,
 * updates and reads YiJi records for a DateInfo. Others look up suitable names and date ranges,
 * load and add explain entries, and convert or strip text. An implementation works against the
 * CalendarDatabase given through setDatabase, which getDatabase returns.
 */
package app.calendar.core.main.feature.home.page.base;

import apc.hkvapc.stkouytl.bklf.yahpqxvk.CalendarDatabase;
import app.calendar.core.main.entity.SolarExplain;

import com.calendar.CommData.DateInfo;
import com.calendar.CommData.HuangLiExplainInfo;
import com.calendar.CommData.YjcInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

public interface CalendarDataService {
    boolean hasYiJi(DateInfo dateInfo, YjcInfo yjcInfo);

    String readTextFile(String path);

    /**
     * Implementations are given their storage here. Data methods called before a database is set
     * depend on how the implementation handles that case.
     */
    void setDatabase(CalendarDatabase database);

    String getDataPath();

    String convertChineseText(String text);

    boolean saveYiJi(DateInfo dateInfo, YjcInfo yjcInfo);

    boolean removeYiJi(DateInfo dateInfo, YjcInfo yjcInfo);

    boolean updateYiJi(DateInfo dateInfo, YjcInfo yjcInfo);

    SolarExplain findSolarExplain(String key);

    ArrayList<String> getSuitableNames(DateInfo dateInfo);

    int countSuitableEntries(Vector<String> names);

    LinkedHashMap<DateInfo, String> getDateExplainMap(DateInfo dateInfo);

    List<DateInfo> getDateRange(DateInfo dateStart, DateInfo dateEnd, String key, boolean flag);

    /**
     * These counting methods take caller-owned Vector parameters in addition to returning an int.
     * The caller creates the vectors and passes them in.
     */
    int countDateRange(DateInfo dateStart, DateInfo dateEnd, String key, boolean flag, Vector<YjcInfo> vector, Vector<DateInfo> dateList);

    int countDatesInRange(DateInfo dateStart, DateInfo dateEnd, String key, String secondKey, Vector<YjcInfo> vector, Vector<DateInfo> dateList);

    int collectDates(DateInfo currentDate, String key, boolean flag, Vector<YjcInfo> vector, Vector<DateInfo> dateList, int count);

    YjcInfo getYiJi(DateInfo dateInfo);

    boolean checkExplains(Vector<HuangLiExplainInfo> vector);

    String stripMarkup(String text);

    boolean loadExplainList(int type, String key, Vector<HuangLiExplainInfo> vector);

    boolean addExplain(int type, String key, HuangLiExplainInfo explainInfo);

    CalendarDatabase getDatabase();
}
