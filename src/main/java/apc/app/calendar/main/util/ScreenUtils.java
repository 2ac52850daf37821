/*
 * Static lookups of the display width and height in pixels from the given context's resources.
 */
package apc.app.calendar.main.util;

import android.content.Context;

/**
 * Screen size in pixels, read from the context's display metrics.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // Each call reads the metrics again, and nothing is cached between calls.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
