// Stand-in for Bugly crash reporting, which is not served here: a caught exception is written to
// the log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class CrashReport {
    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception", throwable);
    }
}
