/*
 * Robolectric tests for TitleBarView, built from attribute sets in code rather than from layout
 * XML. Each bar is attached as the activity's content view, then checked through its getters and
 * by finding its inner views by id. The tests cover attribute styling and the back listener, the
 * tabs layout and its switch listener, and the setters that toggle the title, icon, back text and
 * right-side views.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.androidcalendar.projects.ctscq.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private TitleBarView inflate(AttributeSet attrs) {
        // A null attribute set gives the bar's defaults. setContentView attaches the bar, so
        // findViewById and visibility checks work on a full view tree.
        TitleBarView bar = new TitleBarView(activity, attrs);
        activity.setContentView(bar);
        return bar;
    }

    @Test
    public void attributesStyleTheBarAndBackClickReachesListener() {
        TitleBarView bar = inflate(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarTitle, "黄历")
                .addAttribute(R.attr.showRight, "true")
                .addAttribute(R.attr.titleBarTextColor, "#FF00FF00")
                .addAttribute(R.attr.titleBarTextSize, "20px")
                .addAttribute(R.attr.showStatusBar, "true")
                .build());
        assertEquals("黄历", bar.getTitleBarTitle().getText().toString());
        TextView right = bar.getTitleBarRightText();
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(0xFF00FF00, right.getCurrentTextColor());
        // The size is given in px, so getTextSize returns 20 whatever the test device's density.
        assertEquals(20f, right.getTextSize(), 0.01f);
        // The expected spacer height comes from the framework's own dimen, so the check holds
        // under any Robolectric device setup.
        int statusId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(statusId),
                bar.findViewById(R.id.status_bar_space).getLayoutParams().height);

        final int[] backClicks = {0};
        bar.setOnBackClickListener(() -> backClicks[0]++);
        View back = bar.findViewById(R.id.back_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(1, backClicks[0]);

        // Only showBack is set here, so the right text being GONE shows it stays hidden unless
        // showRight is given.
        TitleBarView noBack = inflate(Robolectric.buildAttributeSet().addAttribute(R.attr.showBack, "false").build());
        assertEquals(View.GONE, noBack.findViewById(R.id.back_button).getVisibility());
        assertEquals(View.GONE, noBack.getTitleBarRightText().getVisibility());
    }

    @Test
    public void tabsLayoutSwitchesOnlyWithListener() {
        TitleBarView bar = inflate(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarLayout, "@layout/layout_title_bar_tabs")
                .addAttribute(R.attr.titleBarTitle, "ignored")
                .build());
        TextView left = bar.findViewById(R.id.tv_left_tab);
        TextView right = bar.findViewById(R.id.tv_right_tab);
        // The tab views' grandparent is the title container, so the tabs layout is inflated inside
        // that container.
        assertSame(bar.findViewById(R.id.title_container), left.getParent().getParent());
        // The title attribute was given, yet the title text stays empty with the tabs layout.
        assertEquals("", bar.getTitleBarTitle().getText().toString());
        assertTrue(left.isSelected());
        assertFalse(right.isSelected());

        // With no switch listener set, clicking the right tab leaves the selection unchanged.
        right.performClick();
        assertTrue(left.isSelected());

        List<Boolean> switched = new ArrayList<>();
        bar.setOnSwitchListener(switched::add);
        right.performClick();
        assertFalse(left.isSelected());
        assertTrue(right.isSelected());
        left.performClick();
        assertTrue(left.isSelected());
        assertFalse(right.isSelected());
        // Each reported value equals the left tab's selected state after the click: false after
        // clicking the right tab, true after clicking the left.
        assertEquals(List.of(false, true), switched);
    }

    @Test
    public void settersShowTitleIconBackTextAndRightViews() {
        TitleBarView bar = inflate(null);
        bar.setTitle("标题");
        assertEquals("标题", bar.getTitleBarTitle().getText().toString());

        bar.setTitleBarCalendarTitle("2026-12-16");
        assertEquals("2026-12-16", bar.getTitleBarTitle().getText().toString());
        assertEquals(View.VISIBLE, bar.getTitleBarTitleIcon().getVisibility());
        // The calendar title icon gets square bounds whose side is the ic_title_icon drawable's
        // minimum width plus 6.
        Rect bounds = bar.getTitleBarTitleIcon().getDrawable().getBounds();
        int side = activity.getResources().getDrawable(R.drawable.ic_title_icon).getMinimumWidth() + 6;
        assertEquals(new Rect(0, 0, side, side), bounds);
        bar.setTitleWithIcon("x", R.drawable.bg_title_bar_back, true);
        // assertSame passes only if the icon still holds the very same Rect as before, so
        // setTitleWithIcon must leave the icon's bounds object in place.
        assertSame(bar.getTitleBarTitleIcon().getDrawable().getBounds(), bounds);
        bar.setTitleIcon(R.drawable.bg_title_bar_back);
        assertEquals(8, bar.getTitleBarTitleIcon().getDrawable().getIntrinsicWidth());

        // showBackText returns the back text view and swaps it with the title: true shows the back
        // text and hides the title, false does the reverse.
        TextView back = bar.showBackText(true);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, bar.getTitleBarTitle().getVisibility());
        assertEquals(activity.getString(R.string.home_title_bar_back), back.getText().toString());
        bar.showBackText(false);
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, bar.getTitleBarTitle().getVisibility());

        // Each show method returns the view it toggled, so its visibility can be read straight
        // from the return value.
        assertEquals(View.VISIBLE, bar.showRightIcon(true).getVisibility());
        assertEquals(View.VISIBLE, bar.showRightText(true).getVisibility());
        bar.setTvRightTitle("更多");
        assertEquals("更多", bar.getTitleBarRightText().getText().toString());
        assertEquals(View.GONE, bar.showTitleText(false).getVisibility());
    }
}
