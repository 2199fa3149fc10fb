package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text search helpers in the call form of the app's files: the int mask marks the
 * arguments left at Kotlin's defaults (bit 1 the second argument, bit 2 the third), the Object is
 * unused.
 */
public final class StringSearchKt {
    public static boolean containsDefault(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return contains(text, other, ignoreCase, mask, unused);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean containsChar(CharSequence text, char c, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.indexOf(text, other, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.indexOf(text, c, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    public static int lastIndexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.lastIndexOf(text, other, (mask & 2) == 0 ? startIndex : StringsKt.getLastIndex(text), (mask & 4) == 0 && ignoreCase);
    }
}
