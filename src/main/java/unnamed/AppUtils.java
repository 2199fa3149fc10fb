/*
 * Collects static Android helpers for process identity, device identifiers, cache housekeeping,
 * toasts and a few hidden-framework lookups done by reflection. Identifiers are cached in public
 * static fields: androidId and imei once read non-null, processName once non-empty, and
 * mainProcessCache as -1 unknown, 1 main or 0 other. getProcessName tries several sources in turn,
 * and isMainProcess builds on it. getCacheSize walks the same internal and external cache
 * directories that clearCache deletes, sums them with getDirSize and formats the total with
 * formatSize. Many methods catch their own failures and return false, null or a partial result
 * rather than throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppUtils {
    /**
     * Process name shared by getProcessName and isMainProcess; null or empty means it is not yet
     * resolved.
     */
    public static String processName;

    /**
     * Sets screenOrientation on the Activity's private mActivityInfo by reflection, not through
     * the public setter. Returns false, after printing the stack trace, when the field cannot be
     * found, read or cast.
     */
    public static final boolean setScreenOrientation(Activity activity, int screenOrientation) {
        try {
            Field declaredField = Activity.class.getDeclaredField("mActivityInfo");
            declaredField.setAccessible(true);
            ((ActivityInfo) declaredField.get(activity)).screenOrientation = screenOrientation;
            declaredField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Return values of deleteRecursively are ignored, so a partial delete of the internal cache
     * still lets the external one be tried. The cache roots are removed as well, because
     * deleteRecursively deletes the directory it is given.
     */
    public static final void clearCache(Context context) {
        try {
            deleteRecursively(context.getCacheDir());
            if ("mounted".equals(Environment.getExternalStorageState())) {
                deleteRecursively(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies the Umeng analytics agent first, because nothing in this process runs after
     * killProcess is called on its own pid.
     */
    public static final void killApp(Context context) {
        MobclickAgent.onKillProcess(context);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Depth-first delete: children are removed before their parent, because a non-empty directory
     * cannot be deleted. The first child that fails aborts with false and leaves its remaining
     * siblings and the directory in place. A null argument counts as success, and a plain file is
     * simply deleted.
     */
    public static final boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() can return null on an I/O error; in that case only the directory's own delete
            // is tried.
            if (children != null) {
                int length = children.length;

                for (int i = 0; i < length; ++i) {
                    if (!deleteRecursively(new File(dir, children[i]))) {
                        return false;
                    }
                }
            }
        }

        return dir != null ? dir.delete() : true;
    }

    public static String androidId;
    /**
     * Reads Settings.Secure ANDROID_ID through the application context and caches it in androidId.
     * Any Throwable is swallowed and leaves the field null, so the next call tries again.
     */
    public static final String getAndroidId(Context context) {
        if (AppUtils.androidId == null) {
            try {
                ContentResolver resolver = context.getApplicationContext().getContentResolver();
                AppUtils.androidId = Settings.Secure.getString(resolver, "android_id");
            } catch (Throwable ignored) {
            }
        }

        return AppUtils.androidId;
    }

    public static String imei;

    /**
     * Reads the IMEI only below Q and only when PermissionUtils reports phone permission. From O
     * it uses getImei, and before O the older getDeviceId. The value is cached once non-null.
     * Otherwise, including on Q and later, null is returned and a later call tries again.
     */
    public static final String getImei(Context context) {
        if (AppUtils.imei == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (PermissionUtils.hasPhonePermission(context)) {
                    imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                }
            } catch (Throwable ignored) {
            }
        }

        return AppUtils.imei;
    }

    /**
     * Tri-state cache for isMainProcess: -1 not yet decided, 1 main process, 0 another process.
     */
    public static int mainProcessCache = -1;
    /**
     * Stops at the first non-empty source, in this order: the cached field,
     * Application.getProcessName on P and later, ActivityThread by reflection (main thread only),
     * ActivityManager's running processes when context is non-null, and finally
     * /proc/<pid>/cmdline. Each result is stored in processName. Example: on API 26, off the main
     * thread and with a context, the ActivityThread step yields null, so ActivityManager is asked
     * next.
     */
    public static final String getProcessName(Context context) {
        if (!TextUtils.isEmpty(AppUtils.processName)) {
            return AppUtils.processName;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            }

            if (TextUtils.isEmpty(AppUtils.processName)) {
                AppUtils.processName = readProcessNameFromActivityThread();
                // With a null context the ActivityManager step is skipped, and control falls
                // through to the /proc fallback.
                if (context != null) {
                    if (!TextUtils.isEmpty(AppUtils.processName)) {
                        return AppUtils.processName;
                    }
                    AppUtils.processName = getProcessNameFromActivityManager(context);
                }

                if (TextUtils.isEmpty(processName)) {
                    AppUtils.processName = readProcessNameFromProc();
                }

                return AppUtils.processName;
            } else {
                return AppUtils.processName;
            }
        }
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where arguments are separated by NUL bytes. It
     * strips every character outside the allowed class, which removes those NULs, and then removes
     * any remaining newlines. Returns null on any failure, and the reader is closed in finally
     * either way.
     */
    public static final String readProcessNameFromProc() {
        BufferedReader reader = null;

        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            String name = reader.readLine();
            name = new Regex("[^0-9a-zA-Z.-_+:]+").replace(name, "");
            name = StringUtils.replace(name, "\n", "", false, 4, null);
            return name;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        return null;
    }

    /**
     * Scans the running app processes for the entry whose pid equals this process's pid. Returns
     * null when the list is null, no entry matches or the lookup throws.
     */
    public static final String getProcessNameFromActivityManager(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Calls the hidden ActivityThread.currentActivityThread() and its getProcessName() by
     * reflection. This is tried only on the main looper's thread; elsewhere, or if reflection
     * fails, the method returns null.
     */
    public static final String readProcessNameFromActivityThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
                method.setAccessible(true);
                Object localActivityThread = method.invoke(null);
                method = activityThreadClass.getDeclaredMethod("getProcessName");
                method.setAccessible(true);
                return (String) method.invoke(localActivityThread);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    // Overlay window type: TYPE_APPLICATION_OVERLAY on Android O and later, TYPE_SYSTEM_ALERT before.
    public static final int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /**
     * Sums file lengths recursively under dir. A null dir, or any exception while listing, ends
     * the walk and returns the bytes counted so far. For example, a null dir gives 0, because the
     * NullPointerException is caught here.
     */
    public static final long getDirSize(File dir) throws Exception {
        long size = 0L;

        try {
            File[] files = dir.listFiles();
            if (files != null) {
                int length = files.length;

                for (int i = 0; i < length; ++i) {
                    File file = files[i];
                    size += file.isDirectory() ? getDirSize(file) : file.length();
                }
            }

            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    /**
     * Picks the largest unit in which the value is at least 1 and rounds half up. Sizes
     * under 1024 bytes print as "0KB". Example: 1536 bytes is 1.5 KB, shown as "2KB"; 1572864
     * bytes gives "1.5MB".
     */
    public static final String formatSize(long size) {
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1) {
            return size / 1024L + "KB";
        } else {
            double megaByte = kiloByte / 1024.0D;
            if (megaByte < 1) {
                return new BigDecimal(String.valueOf(kiloByte)).setScale(0, RoundingMode.HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024.0D;
                if (gigaByte < 1) {
                    return new BigDecimal(String.valueOf(megaByte)).setScale(1, RoundingMode.HALF_UP).toPlainString() + "MB";
                } else {
                    double teraByte = gigaByte / 1024.0D;
                    if (teraByte < 1) {
                        return new BigDecimal(String.valueOf(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
                    } else {
                        // Unlike the smaller units, this builds the BigDecimal from the double
                        // itself rather than from its string form, so its exact binary value is
                        // what gets rounded.
                        return new BigDecimal(teraByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    /**
     * Adds the external cache only when storage is mounted and the directory exists, then formats
     * the total. Example: 1048576 bytes inside and 524288 outside give 1572864, shown as "1.5MB".
     */
    public static final String getCacheSize(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cacheSize += getDirSize(externalCacheDir);
            }
        }

        return formatSize(cacheSize);
    }

    public static void showToastDefault(Context context, int messageResId, int duration, int mask, Object marker) {
        // Bit 4 of mask replaces duration with Toast.LENGTH_SHORT; marker is ignored.
        if ((mask & 4) != 0) {
            duration = Toast.LENGTH_SHORT;
        }

        showToast(context, messageResId, duration);
    }

    /**
     * Compares the process name to the package name ignoring case and caches the answer in
     * mainProcessCache. When either name is null it returns true without caching, so the check
     * runs again next time. Example: process "com.example:push" with package "com.example" caches
     * 0.
     */
    public static final boolean isMainProcess(Context context) {
        if (mainProcessCache != -1) {
            return mainProcessCache == 1;
        } else {
            if (TextUtils.isEmpty(processName)) {
                processName = getProcessName(context);
            }

            String packageName = context != null ? context.getPackageName() : null;
            if (processName != null && packageName != null) {
                mainProcessCache = StringsKt.equals(processName, packageName, true) ? 1 : 0;
                return mainProcessCache != 0;
            } else {
                return true;
            }
        }
    }

    /**
     * Reads the internal styleable Window attribute array and passes the resulting TypedArray to
     * the hidden static ActivityInfo.isTranslucentOrFloating, both by reflection. Any failure
     * leaves the result false. The TypedArray is recycled in finally whether or not the call
     * succeeded.
     */
    public static final boolean isTranslucentOrFloating(Context context) {
        boolean result = false;
        TypedArray ta = null;

        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowStyleField = styleableClass.getField("Window");
            int[] styleableRes = (int[]) windowStyleField.get(null);
            ta = context.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (Boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        return result;
    }

    /**
     * Uses the application context; any Throwable from creating or showing the toast is swallowed.
     */
    public static final void showToast(Context context, int messageResId, int duration) {
        try {
            Toast.makeText(context.getApplicationContext(), messageResId, duration).show();
        } catch (Throwable ignored) {
        }

    }

}
