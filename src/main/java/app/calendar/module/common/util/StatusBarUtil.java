/*
 * Looks up the framework dimension status_bar_height by name and converts it to pixels.
 */
package app.calendar.module.common.util;

import android.app.Activity;

/**
 * The system status bar's height in pixels, 0 where the system names none.
 */
public class StatusBarUtil {
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getDimensionPixelSize converts the dimension to a whole number of pixels for this
        // display.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
