/*
 * Week-day header row. It inflates its label views into itself and sets a white background. On
 * date selection it moves the selected state from the previously marked child to the child for the
 * new date. On a week-start change it relabels every child from a string array, rotated by the
 * style value. selectedIndex starts at 0, so the first selection clears child 0.
 */
package apc.hkvapc.stkouytl.bklf.ezkwaa.oiul.tvkyzvkk.gfgm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import apc.lib.calendarview.core.ui.layout.base.BaseWeekBar;
import apc.lib.calendarview.core.ui.layout.base.DateItem;

import com.androidcalendar.projects.ctscq.R;

public class CalendarWeekBar extends BaseWeekBar {
    private int selectedIndex;

    public CalendarWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.week_bar_layout, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onDateSelected(DateItem d, int weekStart, boolean refresh) {
        // The old child is cleared before the new one is set, so selecting the same index again
        // leaves it selected.
        getChildAt(selectedIndex).setSelected(false);
        int index = getViewIndexByDate(d, weekStart);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int style) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast requires every child from the inflated layout to be a TextView; any other
            // view type throws ClassCastException.
            TextView tv = (TextView) getChildAt(i);
            tv.setText(weekLabelAt(i, style));
        }
    }

    //style为1时按原顺序取，为2时后移一位，其余情况前移一位
    private String weekLabelAt(int index, int style) {
        // The array is loaded again for each child and must hold at least 7 entries. For example,
        // style 2 at index 6 wraps to entry 0, and any other style at index 0 takes entry 6.
        String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (style == 1) {
            return weeks[index];
        } else if (style == 2) {
            return weeks[index == 6 ? 0 : index + 1];
        } else {
            return weeks[index == 0 ? 6 : index - 1];
        }
    }

    public String getTwiceName() {
        getRepeatName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getEchoName() {
        getMirrorName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getRepeatName() {
        getMirrorName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public String getMirrorName() {
        getTwiceName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()) return simpleName;
        return simpleName+simpleName;
    }

    public void idleLoop() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 66; i++) {
        }
    }
}
