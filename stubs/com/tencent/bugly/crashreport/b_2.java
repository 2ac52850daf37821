package com.tencent.bugly.crashreport;

import android.util.Log;

/**
 * Stand-in for the crash-report SDK, a service that is not rebuilt here: b(tag, message) writes
 * the two strings to Logcat as an error.
 */
public class b_2 {
    public static void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
