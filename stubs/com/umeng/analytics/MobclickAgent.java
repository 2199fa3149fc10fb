// Stand-in for Umeng analytics, which is not served here: each event is written to the log and
// nothing else is kept.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.i(TAG, eventId + " " + attributes);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process");
    }
}
