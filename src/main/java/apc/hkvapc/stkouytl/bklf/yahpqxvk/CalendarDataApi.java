/*
 * A static facade over one CalendarDataManager, giving callers almanac day details and entities,
 * solar-term explanations, suitable-date lists and lucky-time lists for a DateInfo. init creates a
 * single holder that first sets up the CalendarSettings singleton with a Context and then builds
 * the manager. Every static getter reaches the manager through that one shared holder. init must
 * therefore run before any getter, and a getter called earlier dereferences a null holder.
 */
package apc.hkvapc.stkouytl.bklf.yahpqxvk;

import android.content.Context;

import app.calendar.core.main.entity.TimeLuckyItem;
import app.calendar.core.main.entity.DayDetail;
import app.calendar.core.main.entity.SolarExplain;
import app.calendar.core.main.entity.DayEntity;
import app.calendar.core.main.entity.SimpleCalendarInfo;
import app.calendar.core.main.entity.SuitableDateList;
import app.calendar.core.main.entity.AlmanacExplainEntity;
import apc.hkvapc.stkouytl.bklf.yahpqxvk.CalendarDataManager;
import app.calendar.core.main.feature.home.page.base.CalendarInitializer;

import com.calendar.CommData.DateInfo;

import java.util.HashMap;
import java.util.List;

public class CalendarDataApi {
    /**
     * The only state shared by all the static getters. It stays null until the first init call and
     * is never reset afterwards.
     */
    private static CalendarDataContextHolder calendarDataContextHolder;

    /**
     * Each getter below only forwards its arguments to the manager and returns the manager's
     * result unchanged, so the behaviour on null or unknown input is whatever CalendarDataManager
     * does.
     */
    public static AlmanacExplainEntity getAlmanacExplainEntity(DateInfo dateInfo) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getAlmanacExplainEntity(dateInfo);
    }

    public static DayDetail getAlmancDayDetail(boolean useSystemDate, DateInfo dateInfo) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getAlmanacDayDetail(useSystemDate, dateInfo);
    }

    public static DayEntity getAlmancDayEntity(boolean useSystemDate, DateInfo dateInfo) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getAlmanacDayEntity(useSystemDate, dateInfo);
    }

    public static SimpleCalendarInfo getCalendarSimpleInfo() {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getCalendarSimpleInfo();
    }

    public static String getCurrentSimpleTimeChina() {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getCurrentSimpleTimeChina();
    }

    /**
     * The next, previous and current solar-explain lookups share one argument pair, an index and a
     * key string, and differ only in which manager method they call.
     */
    public static SolarExplain getNextSolarExplain(int time_ch_dz_index, String explainTimeKey) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getNextSolarExplain(time_ch_dz_index, explainTimeKey);
    }

    public static SolarExplain getPreSolarExplain(int time_ch_dz_index, String explainTimeKey) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getPreSolarExplain(time_ch_dz_index, explainTimeKey);
    }

    public static SolarExplain getSolarExplain(int time_ch_dz_index, String explainTimeKey) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getSolarExplain(time_ch_dz_index, explainTimeKey);
    }

    /**
     * This single-argument form always passes a second argument of 3 to the manager. The
     * three-argument overload further down asks for a date range instead.
     */
    public static SuitableDateList getSuitableDateList(String name) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getSuitableDateList(name, 3);
    }

    public static HashMap<String, List<String>> getSuitableTypeList() {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getSuitableTypeList();
    }

    public static List<TimeLuckyItem> getTimeLuckyList(DateInfo dateInfo) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getTimeLuckyList(dateInfo);
    }

    public static void init(Context context) {
        // The holder is created once; the initializer runs on every call.
        if (calendarDataContextHolder == null) {
            // Only the Context from the first call reaches CalendarSettings. Contexts passed on
            // later calls go only to CalendarInitializer.
            calendarDataContextHolder = new CalendarDataContextHolder(context);
        }
        // This line sits outside the null check, so repeated init calls rerun the initializer each
        // time while the holder stays unchanged.
        CalendarInitializer.init(context);
    }

    /**
     * Owns the settings singleton and the data manager for the facade. Its constructor fixes the
     * order: settings are initialised with the Context before the manager is created.
     */
    public static class CalendarDataContextHolder {
        private CalendarDataManager dataManager;
        private CalendarSettings settings;

        public CalendarDataContextHolder(Context context) {
            this.settings = CalendarSettings.getInstance();
            this.settings.init(context);
            this.dataManager = new CalendarDataManager();
        }

        /**
         * A static accessor that reads the holder's private field with no null check. Passing a
         * null holder, as happens before init, throws NullPointerException.
         */
        public static CalendarDataManager getDataManager(CalendarDataContextHolder holder) {
            return holder.dataManager;
        }
    }

    public void pausePolling() {
        for (int i = 0; i < 27; i++) {
        }
    }

    public String getManagerLabel() {
        getManagerKey();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getManagerAlias() {
        getManagerKey();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getManagerKey() {
        getManagerLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getManagerToken() {
        getManagerAlias();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * A range variant of the suitable-date lookup. Both DateInfo bounds go straight to the
     * manager's range method.
     */
    public static SuitableDateList getSuitableDateList(String name, DateInfo dateStart, DateInfo dateEnd) {
        return CalendarDataContextHolder.getDataManager(calendarDataContextHolder).getSuitableDateListInRange(name, dateStart, dateEnd);
    }

    public void waitPoll() {
        for (int i = 0; i < 46; i++) {
        }
    }

    public void sleepBrief() {
        for (int i = 0; i < 13; i++) {
        }
    }
}
