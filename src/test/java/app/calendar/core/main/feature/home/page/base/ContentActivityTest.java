/*
 * End-to-end Robolectric tests of the launcher activity, a ContentActivity subclass found through
 * the package manager's launch intent. screen reads every visible, non-empty TextView in the
 * window from top to bottom, so checks see what a user would read. tap clicks a view and runs the
 * main looper so posted work finishes. Expected dates come from Calendar and expected almanac text
 * from the lunar engine for the current day, so the tests follow the real clock.
 */
package app.calendar.core.main.feature.home.page.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apc.hkvapc.stkouytl.bklf.yahpqxvk.CalendarDataApi;

import com.androidcalendar.projects.ctscq.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nlf.calendar.Lunar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    private ContentActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher activity is not a ContentActivity,
        // so a wrong launcher fails here.
        Class<? extends ContentActivity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(ContentActivity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void collectTexts(View view, List<TextView> shown) {
        // Hidden and empty text views are skipped, but the walk still goes into every ViewGroup,
        // visible or not.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            shown.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static String screen(ContentActivity activity) {
        List<TextView> shown = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), shown);
        // List.sort is stable, so views with the same top keep their depth-first tree order.
        shown.sort((a, b) -> Integer.compare(top(a), top(b)));
        StringBuilder text = new StringBuilder();
        for (TextView view : shown) {
            text.append(view.getText()).append('\n');
        }
        return text.toString();
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private static String title(Calendar day) {
        // Calendar.MONTH counts from 0, hence the +1: 16 December 2026 gives 2026年12月16日.
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
    }

    private static void tap(ContentActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the looper lets work posted by the click finish before the test reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherIntentOpensHomeWithToday() throws Exception {
        ContentActivity activity = launch();
        String screen = screen(activity);
        System.out.println(screen);
        Lunar today = Lunar.fromDate(new Date());
        // The date title must be the topmost text on the screen.
        assertTrue(screen.startsWith(title(Calendar.getInstance()) + "\n"));
        assertTrue(screen.contains(today.getMonthInChinese() + "月" + today.getDayInChinese()));
        assertTrue(screen.contains(today.getYearInGanZhi()));
    }

    @Test
    public void navigationItemsShowTheirPagesAndAreMarked() throws Exception {
        ContentActivity activity = launch();
        BottomNavigationView navigation = activity.findViewById(R.id.home_bottom_navigation);
        TextView page = activity.findViewById(R.id.home_page_text);
        Lunar today = Lunar.fromDate(new Date());
        tap(activity, R.id.nav_almanac);
        assertEquals(R.id.nav_almanac, navigation.getSelectedItemId());
        // The almanac page shows the day ganzhi, then 日, a newline and the 宜 line.
        assertTrue(page.getText().toString().contains(today.getDayInGanZhi() + "日\n宜 "));
        tap(activity, R.id.nav_hours);
        assertEquals(R.id.nav_hours, navigation.getSelectedItemId());
        String[] hours = page.getText().toString().split("\n");
        assertEquals(12, hours.length);
        // The hours page has one line per period, and the twelfth is 亥时 with its time range.
        assertTrue(hours[11].startsWith("亥时 21:00-22:59 "));
        tap(activity, R.id.nav_today);
        assertEquals(R.id.nav_today, navigation.getSelectedItemId());
        assertTrue(page.getText().toString().contains("属" + today.getYearShengXiao()));
    }

    @Test
    public void nextAndPreviousDayMoveTheDateAndBackTextReturnsToToday() throws Exception {
        ContentActivity activity = launch();
        TextView page = activity.findViewById(R.id.home_page_text);
        ViewGroup weekBar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.home_week_bar_container)).getChildAt(0);
        TextView back = activity.findViewById(R.id.back_text);
        TextView title = activity.findViewById(R.id.title_text);
        tap(activity, R.id.nav_almanac);
        Calendar day = Calendar.getInstance();
        // The steps leave the date at +1, +2, +1, 0 and -1 days from today, so the loop passes
        // through today once and ends one day before it.
        for (int step : new int[] {1, 1, -1, -1, -1}) {
            tap(activity, step > 0 ? R.id.home_next_day : R.id.home_previous_day);
            day.add(Calendar.DAY_OF_MONTH, step);
            assertEquals(title(day), title.getText().toString());
            assertTrue(page.getText().toString().contains(Lunar.fromDate(day.getTime()).getDayInGanZhi() + "日\n"));
            for (int cell = 0; cell < 7; cell++) {
                // The selected cell is DAY_OF_WEEK - 1, so by default the week bar starts on
                // Sunday at cell 0.
                assertEquals(cell == day.get(Calendar.DAY_OF_WEEK) - 1, weekBar.getChildAt(cell).isSelected());
            }
            boolean away = !title(day).equals(title(Calendar.getInstance()));
            // On any other day the back text replaces the title; on today the title shows and the
            // back text is hidden.
            assertEquals(away, back.isShown());
            assertEquals(!away, title.isShown());
        }
        // Tapping the back text returns from the day before today to today.
        tap(activity, R.id.back_text);
        assertEquals(title(Calendar.getInstance()), title.getText().toString());
        assertTrue(title.isShown());
        assertFalse(back.isShown());
        assertTrue(page.getText().toString().contains(Lunar.fromDate(new Date()).getDayInGanZhi() + "日\n"));
    }

    @Test
    public void loadingErrorIsLoggedAndThePageStaysUsable() throws Exception {
        ContentActivity activity = launch();
        TextView page = activity.findViewById(R.id.home_page_text);
        // The page text is saved before the holder is cleared, to show that a failed load leaves
        // the page unchanged.
        String todayPage = page.getText().toString();
        Field holder = CalendarDataApi.class.getDeclaredField("calendarDataContextHolder");
        holder.setAccessible(true);
        Object data = holder.get(null);
        holder.set(null, null);
        tap(activity, R.id.nav_almanac);
        assertEquals(todayPage, page.getText().toString());
        // The failed load is logged under the ErrorHandler tag, and the first message starts with
        // the exception's class name.
        assertTrue(ShadowLog.getLogsForTag("ErrorHandler").get(0).msg.startsWith("java.lang.NullPointerException"));
        // Restoring the saved holder lets the next load succeed, which shows the page still works
        // after an error.
        holder.set(null, data);
        tap(activity, R.id.nav_hours);
        assertEquals(12, page.getText().toString().split("\n").length);
    }
}
