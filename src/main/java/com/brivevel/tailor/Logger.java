package com.brivevel.tailor;

import android.util.Log;

/**
 * The app's logger: writes to the Android log under one tag.
 */
public final class Logger {
    public static final String TAG = "Calculator";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
