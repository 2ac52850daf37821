/*
 * A static sink that logs a throwable's full stack-trace text at error level through BuglyLog,
 * under the tag ErrorHandler.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Reports an error with its stack trace to the crash-report SDK.
 */
public final class ErrorHandler {
    public static void handleError(Throwable error) {
        BuglyLog.e("ErrorHandler", Log.getStackTraceString(error));
    }
}
