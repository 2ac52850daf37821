/*
 * A process-wide singleton, created when the class loads, that keeps the application context
 * passed to init.
 */
package apc.hkvapc.stkouytl.bklf.yahpqxvk;

import android.content.Context;

/**
 * The almanac data layer's settings: one instance holding the application context it was started with.
 */
public class CalendarSettings {
    private static final CalendarSettings INSTANCE = new CalendarSettings();

    private Context context;

    public static CalendarSettings getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context means a passed-in activity is not held past its life.
        // Calling init again replaces the stored context.
        this.context = context.getApplicationContext();
    }
}
