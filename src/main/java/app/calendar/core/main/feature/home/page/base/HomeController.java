/*
 * A fragment that holds one Calendar as the shown date and one selected navigation id, and redraws
 * after every change. showDate updates the title, the back text and the week bar, then calls
 * showPage, which fetches the page's data from CalendarDataApi and hands it to resultCallback.
 * Previous and next taps arrive as indices, a tap on the back text resets to today, and navigation
 * sets pageId. onValueResult writes a value into the single page text view.
 */
package app.calendar.core.main.feature.home.page.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm.CalendarWeekBar;
import apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm.ClickDispatcher;
import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.ErrorHandlerConsumer;
import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.IndexCallback;
import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.TitleBarView;
import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.ValueCallback;
import apc.hkvapc.stkouytl.bklf.yahpqxvk.CalendarDataApi;
import apc.lib.calendarview.core.ui.layout.base.DateItem;
import app.calendar.core.main.ui.screen.ClickableScreen;

import com.androidcalendar.projects.ctscq.R;
import com.calendar.CommData.DateInfo;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;
import java.util.List;

/**
 * The home page: the shown date in the title bar, previous/next-day buttons, the week bar and one
 * of three pages (today, the day's almanac, the day's hours) picked in the bottom navigation.
 */
public class HomeController extends ClickableScreen implements IndexCallback {
    /**
     * Week-start code 1 is used both to set up the week bar and on every date selection, so the
     * two always agree.
     */
    private static final int WEEK_START_SUNDAY = 1;

    private final ValueCallback resultCallback = new HomeResultCallback(this);
    /**
     * Shared by all date changes: onIndexSelected moves it in place and onScreenClick replaces it.
     */
    private Calendar shownDate = Calendar.getInstance();
    /**
     * Starts on the today page, and any id that is neither almanac nor hours also shows today.
     */
    private int pageId = R.id.nav_today;
    private TitleBarView titleBar;
    private CalendarWeekBar weekBar;
    private TextView pageText;

    public HomeController() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data layer is set up before onViewCreated, which ends in showPage and needs it.
        CalendarDataApi.init(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.home_title_bar);
        pageText = view.findViewById(R.id.home_page_text);
        weekBar = new CalendarWeekBar(requireContext());
        // The week start is set before the first onDateSelected call in showDate.
        weekBar.onWeekStartChange(WEEK_START_SUNDAY);
        ((ViewGroup) view.findViewById(R.id.home_week_bar_container)).addView(weekBar);
        // The dispatcher is not kept in a field; it stays reachable through the click listeners it
        // set on the two buttons.
        new ClickDispatcher(view.findViewById(R.id.home_previous_day), view.findViewById(R.id.home_next_day), this);
        // Only the title bar's back text is routed to onScreenClick, so that hook always means
        // going back to today.
        setClickViews(titleBar.getTitleBarBackText());
        BottomNavigationView navigation = view.findViewById(R.id.home_bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
        // Draws once at start, so the title and page show the current date before any tap.
        showDate();
    }

    /** 0: previous day, 1: next day. */
    @Override
    public void onIndexSelected(int index) {
        // Any index other than 0 moves forward. Calendar.add rolls over months and years, so the
        // day before the 1st is the last day of the prior month.
        shownDate.add(Calendar.DAY_OF_MONTH, index == 0 ? -1 : 1);
        showDate();
    }

    @Override
    protected void onScreenClick(View view) {
        // A fresh Calendar also resets the time of day to now, whereas the day steps keep the old
        // time.
        shownDate = Calendar.getInstance();
        showDate();
    }

    private void showDate() {
        int year = shownDate.get(Calendar.YEAR);
        int month = shownDate.get(Calendar.MONTH) + 1;
        int day = shownDate.get(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        // The same year and the same day of year mean the same date. The back text is shown only
        // when the shown date is not today, which is the only case where a reset to today changes
        // anything.
        boolean isToday = year == today.get(Calendar.YEAR) && shownDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        titleBar.setTitleBarCalendarTitle(year + "年" + month + "月" + day + "日");
        titleBar.showBackText(!isToday);
        weekBar.onDateSelected(new DateItem(year, month, day), WEEK_START_SUNDAY, false);
        showPage();
    }

    /** Loads the selected page for the shown date; a failure is reported and the page stays as it was. */
    private void showPage() {
        // Built from shownDate on every call, so the page always matches the title.
        DateInfo date = new DateInfo(shownDate.get(Calendar.YEAR), shownDate.get(Calendar.MONTH) + 1, shownDate.get(Calendar.DAY_OF_MONTH));
        try {
            if (pageId == R.id.nav_almanac) {
                resultCallback.onResult(CalendarDataApi.getAlmancDayDetail(false, date));
            } else if (pageId == R.id.nav_hours) {
                resultCallback.onResult(CalendarDataApi.getTimeLuckyList(date));
            } else {
                // The today page ignores shownDate and shows the device's current date and hour
                // whichever day is selected.
                resultCallback.onResult(CalendarDataApi.getCalendarSimpleInfo() + "\n" + CalendarDataApi.getCurrentSimpleTimeChina());
            }
        } catch (RuntimeException e) {
            // Only runtime failures are caught. The page text keeps its previous content and the
            // error goes to the shared consumer.
            ErrorHandlerConsumer.INSTANCE.accept(e);
        }
    }

    /**
     * Stores any selected id and reloads the page for the same date. Returning true tells the
     * navigation view to mark the item as selected.
     */
    public static boolean onNavigationItem(HomeController controller, MenuItem item) {
        controller.pageId = item.getItemId();
        controller.showPage();
        return true;
    }

    public static void onValueResult(HomeController controller, Object value) {
        // A list, such as the hours page, prints one item per line through each item's toString.
        // Anything else, including null, goes through String.valueOf.
        controller.pageText.setText(value instanceof List ? TextUtils.join("\n", (List<?>) value) : String.valueOf(value));
    }
}
