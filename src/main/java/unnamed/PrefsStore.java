/*
 * Reads and writes int, long and boolean values in the private SharedPreferences file
 * "app_settings" through one shared instance. Every call reopens that file from the application
 * that AppSettings holds, so AppSettings must have its application before any call is made.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivevel.calculator.AppSettings;

/**
 * The app's SharedPreferences, opened with the application that AppSettings holds.
 */
public final class PrefsStore {
    private static final PrefsStore INSTANCE = new PrefsStore();

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    /**
     * No SharedPreferences reference is kept in a field; the lookup runs on every read and write.
     */
    private SharedPreferences prefs() {
        return AppSettings.Companion.getInstance().getApplication()
                .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public int readInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void writeInt(String key, int value) {
        // apply updates the in-memory values at once, so a following read sees the new value. The
        // write to disk happens in the background.
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * readLong, writeLong and writeBoolean only delegate to getLong, putLong and putBoolean, so
     * both spellings reach the same key.
     */
    public long readLong(String key, long defValue) {
        return getLong(key, defValue);
    }

    public void writeLong(String key, long value) {
        putLong(key, value);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
