/*
 * Static helpers for Android runtime permissions. They check an array of grant results, whether
 * the location or phone-state prompt can still be shown, and whether phone state is granted.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    /**
     * Returns false at the first result that is not PERMISSION_GRANTED. An empty array has nothing
     * to fail, so it returns true.
     */
    public static boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the system will still show the location prompt. */
    public static boolean canAskLocationAgain(Activity activity) {
        // A null activity gives false without calling ActivityCompat; the phone-state check below
        // does the same.
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether the system will still show the phone-state prompt. */
    public static boolean canAskPhoneStateAgain(Activity activity) {
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasPhonePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
