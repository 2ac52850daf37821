/*
 * Robolectric tests for three calendar widgets: the week bar's label order and weekday mark,
 * CalendarScrollHelper driving a ScrollInterceptLayout, and a coordinator layout that can swallow
 * touches. layOut stacks the views into the scroll view. It must run before any touch, because it
 * also attaches them and idles the main looper so they have real bounds. Gestures are built with
 * touch and drag and sent to the scroll view. Results are read back as screen positions,
 * layout-param heights and listener calls.
 */
package apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import apc.app.calendar.main.common.component.titlebar.ResizeAwareView;
import apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar.InterceptableCoordinatorLayout;
import apc.lib.calendarview.core.ui.layout.base.DateItem;
import apc.lib.calendarview.core.ui.layout.base.ScrollInterceptLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and fresh,
     * unattached views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ScrollInterceptLayout scroll = new ScrollInterceptLayout(activity);
    private final LinearLayout header = new LinearLayout(activity);
    private final ResizeAwareView resize = new ResizeAwareView(activity);
    private final View trigger = new View(activity);
    private final View content = new View(activity);

    private static void touch(View view, int action, float y) {
        // x stays at 10 so every event lands inside the full-width children; only y changes
        // between events.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        // Events come from a shared pool, so each one is recycled once dispatch returns.
        event.recycle();
    }

    /** Finger down at 300, moved to each y in turn; lifted when release is true. */
    private void drag(boolean release, float... moves) {
        // With release false the finger stays down. A test can then check state in the middle of a
        // gesture, and the next drag starts a new ACTION_DOWN on top of the unfinished one.
        touch(scroll, MotionEvent.ACTION_DOWN, 300);
        for (float y : moves) {
            touch(scroll, MotionEvent.ACTION_MOVE, y);
        }
        if (release) {
            touch(scroll, MotionEvent.ACTION_UP, moves[moves.length - 1]);
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** header 100, resize 200 (or resizeHeight), trigger 50, content 300 px, stacked in the scroll view. */
    private CalendarScrollHelper layOut(int resizeHeight, boolean observe) {
        scroll.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        scroll.addView(resize, ViewGroup.LayoutParams.MATCH_PARENT, resizeHeight);
        scroll.addView(trigger, ViewGroup.LayoutParams.MATCH_PARENT, 50);
        scroll.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, 300);
        // The helper takes the views as header, resize, content, trigger, scroll, which is not the
        // order they are stacked in.
        CalendarScrollHelper helper = new CalendarScrollHelper(header, resize, content, trigger, scroll);
        if (observe) {
            helper.observeLayout();
        }
        activity.setContentView(scroll);
        // Running the looper lets the attach, measure and layout passes finish, so heights and
        // screen positions are valid.
        ShadowLooper.idleMainLooper();
        return helper;
    }

    private void resizeTo(int height) {
        resize.getLayoutParams().height = height;
        resize.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weekBarLabelsThreeOrdersAndMarksTheWeekday() {
        CalendarWeekBar bar = new CalendarWeekBar(activity);
        String[] orders = {"日一二三四五六", "一二三四五六日", "六日一二三四五"};
        int[] weekStarts = {1, 2, 7};
        for (int i = 0; i < 3; i++) {
            // Week starts use Calendar's numbering (1 Sunday, 2 Monday, 7 Saturday), and the seven
            // labels must begin with that day.
            bar.onWeekStartChange(weekStarts[i]);
            StringBuilder labels = new StringBuilder();
            for (int cell = 0; cell < 7; cell++) {
                labels.append(((TextView) bar.getChildAt(cell)).getText());
            }
            assertEquals(orders[i], labels.toString());
        }
        // 2026-12-16 is a Wednesday, 2026-12-19 a Saturday, 2026-12-20 a Sunday
        int[][] cases = {{16, 1, 3}, {16, 2, 2}, {19, 7, 0}, {20, 7, 1}, {20, 2, 6}};
        // Each case is {day, week start, expected cell}. The cell is (weekday - week start + 7) %
        // 7 with Sunday = 1: Wednesday 4 with start 2 gives 2, and Sunday 1 with start 7 gives (1
        // - 7 + 7) % 7 = 1.
        for (int[] c : cases) {
            bar.onDateSelected(new DateItem(2026, 12, c[0]), c[1], false);
            for (int cell = 0; cell < 7; cell++) {
                assertEquals(cell == c[2], bar.getChildAt(cell).isSelected());
            }
        }
    }

    @Test
    public void scrollHelperFitsReportsSettlesAndGrows() {
        CalendarScrollHelper helper = layOut(200, true);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The content view is expected to fill the screen height below the scroll view's top,
        // minus the trigger's 50 px, plus one pixel.
        assertEquals(screenHeight - top(scroll) - 50 + 1, content.getHeight());

        List<Boolean> states = new ArrayList<>();
        helper.setScrollStateListener(states::add);
        int[] finished = {0};
        helper.setFinishListener(() -> finished[0]++);
        // Here the finger moves up from 300, and in the next drag it moves down. Each drag adds
        // exactly one entry: false for the upward drag and true for the downward one.
        drag(false, 285, 270, 260);
        assertEquals(List.of(false), states);
        drag(false, 330, 360, 400);
        assertEquals(List.of(false, true), states);
        // While the second drag is still down, the resize view intercepts. After the ACTION_UP it
        // stops intercepting, and by then the finish listener has run once.
        assertTrue(resize.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        touch(scroll, MotionEvent.ACTION_UP, 400);
        assertFalse(resize.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(1, finished[0]);

        int scrollHeight = scroll.getHeight();
        resizeTo(900);
        // Growing resize from 200 to 900 adds the 700 px difference to the scroll view's height
        // from before the resize, and fixes that sum as its layout height.
        assertEquals(700 + scrollHeight, scroll.getLayoutParams().height);

        scroll.scrollTo(0, 0);
        // After the resize, trigger.getTop() is 100 + 900 = 1000, so the offset is -1020. The next
        // assertion shows this carries the trigger above the scroll view's top, and releaseTrigger
        // brings it back level with that top.
        scroll.scrollToOffset(-trigger.getTop() - 20);
        assertTrue(top(trigger) < top(scroll));
        helper.releaseTrigger();
        assertEquals(top(scroll), top(trigger));
    }

    @Test
    public void releaseSettlesByTheInterceptAnswer() {
        layOut(200, true);
        // All three cases measure against this screen position of the scroll view.
        int scrollTop = top(scroll);
        // resize more than half above the top, content still below: content comes up to the top
        drag(true, 200, 100, 50);
        assertEquals(scrollTop, top(content));
        // content above the top: it comes back down to the top
        scroll.scrollTo(0, 0);
        drag(true, 200, 100, 0, -100);
        assertEquals(scrollTop, top(content));
        // resize still mostly in sight: no settling
        scroll.scrollTo(0, 0);
        drag(true, 250);
        // 300 is header 100 plus resize 200, where the content sits when nothing has scrolled.
        assertEquals(scrollTop + 300, top(content));
    }

    @Test
    public void resizeUnder50AndShrinkingLeaveTheScrollViewAlone() {
        layOut(30, false);
        // With a 30 px resize view and no observeLayout call, the height stays MATCH_PARENT.
        // Growing to 200 gives it a fixed value, and shrinking to 150 does not lower it.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, scroll.getLayoutParams().height);
        resizeTo(200);
        int grown = scroll.getLayoutParams().height;
        resizeTo(150);
        assertEquals(grown, scroll.getLayoutParams().height);
    }

    @Test
    public void interceptingLayoutKeepsTouchesFromChildren() {
        InterceptableCoordinatorLayout layout = new InterceptableCoordinatorLayout(activity);
        View child = new View(activity);
        int[] clicks = {0};
        child.setOnClickListener(v -> clicks[0]++);
        layout.addView(child, 100, 100);
        activity.setContentView(layout);
        // Layout gives the 100 px child its bounds, so touches at x 10 and y 50 hit it.
        ShadowLooper.idleMainLooper();
        layout.setInterceptTouch(true);
        touch(layout, MotionEvent.ACTION_DOWN, 50);
        touch(layout, MotionEvent.ACTION_UP, 50);
        assertEquals(0, clicks[0]);
        layout.setInterceptTouch(false);
        touch(layout, MotionEvent.ACTION_DOWN, 50);
        touch(layout, MotionEvent.ACTION_UP, 50);
        // A View posts its click on ACTION_UP instead of calling it directly, so the looper must
        // run before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks[0]);
    }
}
