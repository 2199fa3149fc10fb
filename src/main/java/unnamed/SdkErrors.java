package unnamed;

import android.util.Log;

/**
 * Reports an SDK misuse to the log; the caller goes on.
 */
public final class SdkErrors {
    public static final String TAG = "BdSdk";

    public static void report(String message) {
        Log.e(TAG, message);
    }
}
