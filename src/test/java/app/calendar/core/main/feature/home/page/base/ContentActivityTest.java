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
        Class<? extends ContentActivity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(ContentActivity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void collectTexts(View view, List<TextView> shown) {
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
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
    }

    private static void tap(ContentActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherIntentOpensHomeWithToday() throws Exception {
        ContentActivity activity = launch();
        String screen = screen(activity);
        System.out.println(screen);
        Lunar today = Lunar.fromDate(new java.util.Date());
        assertTrue(screen.startsWith(title(Calendar.getInstance()) + "\n"));
        assertTrue(screen.contains(today.getMonthInChinese() + "月" + today.getDayInChinese()));
        assertTrue(screen.contains(today.getYearInGanZhi()));
    }
}
