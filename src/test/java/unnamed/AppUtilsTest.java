/*
 * Tests AppUtils helpers against a Robolectric application. They cover cache sizing and clearing
 * across the internal and external cache directories, size formatting for each unit, recursive
 * deletion, process and device identity, screen orientation, theme translucency and toasts. Test
 * files come from the write helper, filled with zero bytes of a chosen length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.laughland.android.calculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Parent directories are created first so nested paths such as "a/b.bin" can be written; only
     * the file's length matters, not its content.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void measuresAndClearsTheCaches() throws Exception {
        // External storage is marked as mounted so the external cache directory is counted and
        // cleared along with the internal one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(app.getCacheDir(), "a/b.bin"), 1024 * 1024);
        write(new File(app.getExternalCacheDir(), "c.bin"), 512 * 1024);
        // 1,048,576 + 524,288 = 1,572,864 bytes gives "1.5MB", the same figure formatSize produces
        // directly below.
        assertEquals("1.5MB", AppUtils.getCacheSize(app));
        AppUtils.clearCache(app);
        // Clearing removes the subdirectory "a" itself, not just the file inside it.
        assertFalse(new File(app.getCacheDir(), "a").exists());
        assertFalse(new File(app.getExternalCacheDir(), "c.bin").exists());
    }

    @Test
    public void formatsEachUnit() {
        // 1000 bytes shows as "0KB" and 1536 bytes shows as "2KB". MB has one decimal place, while
        // GB and TB have two.
        assertEquals("0KB", AppUtils.formatSize(1000));
        assertEquals("2KB", AppUtils.formatSize(1536));
        assertEquals("1.5MB", AppUtils.formatSize(1572864));
        // 2L << 30 is 2 GiB and 3L << 40 is 3 TiB.
        assertEquals("2.00GB", AppUtils.formatSize(2L << 30));
        assertEquals("3.00TB", AppUtils.formatSize(3L << 40));
    }

    @Test
    public void deletingStopsAtTheFirstFailure() throws IOException {
        File dir = new File(app.getFilesDir(), "tree");
        write(new File(dir, "a"), 1);
        write(new File(dir, "b"), 1);
        // Overrides list() to report "a", "missing" and "b" in that order. Deleting "a" succeeds,
        // "missing" does not exist and fails, and "b" is never reached; so the call returns false
        // and "b" survives.
        File listed = new File(dir.getPath()) {
            @Override
            public String[] list() {
                return new String[]{"a", "missing", "b"};
            }
        };
        assertFalse(AppUtils.deleteRecursively(listed));
        assertFalse(new File(dir, "a").exists());
        assertTrue(new File(dir, "b").exists());
        // With the real listing every child deletes, so the directory itself is removed too.
        assertTrue(AppUtils.deleteRecursively(dir));
        assertFalse(dir.exists());
    }

    @Test
    public void identifiesTheAppAndItsDevice() {
        // Under Robolectric the process name equals the package name, so this counts as the main
        // process.
        assertEquals(app.getPackageName(), AppUtils.getProcessName(app));
        assertTrue(AppUtils.isMainProcess(app));
        // The android_id is set through Settings.Secure and read back, while getImei returns null
        // here.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "a1b2c3");
        assertEquals("a1b2c3", AppUtils.getAndroidId(app));
        assertNull(AppUtils.getImei(app));
        assertEquals(2038, AppUtils.getOverlayWindowType());
    }

    @Test
    public void windowAndToastHelpers() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(AppUtils.setScreenOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        // The applied orientation is read back from Activity's private mActivityInfo by
        // reflection.
        Field info = Activity.class.getDeclaredField("mActivityInfo");
        info.setAccessible(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ((ActivityInfo) info.get(activity)).screenOrientation);
        // Theme_Material counts as neither translucent nor floating, while Theme_Translucent
        // counts as translucent.
        assertFalse(AppUtils.isTranslucentOrFloating(new ContextThemeWrapper(app, android.R.style.Theme_Material)));
        assertTrue(AppUtils.isTranslucentOrFloating(new ContextThemeWrapper(app, android.R.style.Theme_Translucent)));
        AppUtils.showToast(app, R.string.app_name, Toast.LENGTH_SHORT);
        assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }
}
