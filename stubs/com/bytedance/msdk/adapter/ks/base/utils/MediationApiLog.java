// Stand-in for the GroMore mediation adapter's logger, which is not served here: writes to the log.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
