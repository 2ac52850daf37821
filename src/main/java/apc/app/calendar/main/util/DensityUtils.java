/*
 * A single static helper that turns dp into pixels using the given context's display density.
 */
package apc.app.calendar.main.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels, rounded to the nearest whole pixel.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
