/*
 * Robolectric shadow that sends BuglyLog.e calls to android.util.Log.e, where ShadowLog can read
 * them.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Bugly echoes its log to Logcat only once it is set up with an app id in debug mode, so the tests
 * read what reaches BuglyLog.e from Logcat through this shadow.
 */
@Implements(BuglyLog.class)
public class ShadowBuglyLog {
    @Implementation
    protected static void e(String tag, String message) {
        // Tag and message pass through unchanged, so tests find the logs under the caller's own
        // tag.
        Log.e(tag, message);
    }
}
