package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text string helpers in the call form of the app's files: the int mask marks the
 * arguments left at Kotlin's defaults, the Object is unused.
 */
public final class StringUtils {
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
