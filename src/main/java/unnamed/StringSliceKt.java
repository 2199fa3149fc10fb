package unnamed;

import java.util.NoSuchElementException;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public class StringSliceKt extends StringSliceBase {
    public static final String takeLast(String receiver, int count) {
        if (count >= 0) {
            return receiver.substring(receiver.length() - RangesKt.coerceAtMost(count, receiver.length()));
        }
        ArgumentErrors.throwIllegalArgument("Requested character count ", count, " is less than zero.");
        return null;
    }

    /**
     * Drops the given number of characters from the end of the string.
     */
    public static String dropLast(String receiver, int times) {
        if (times >= 0) {
            return take(receiver, RangesKt.coerceAtLeast(receiver.length() - times, 0));
        }
        ArgumentErrors.throwIllegalArgument("Requested character count ", times, " is less than zero.");
        return null;
    }

    public static char lastChar(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return charSequence.charAt(StringsKt.getLastIndex(charSequence));
    }

    public static CharSequence reversed(CharSequence receiver) {
        return new StringBuilder(receiver).reverse();
    }

    public static final String take(String receiver, int count) {
        if (count >= 0) {
            return receiver.substring(0, RangesKt.coerceAtMost(count, receiver.length()));
        }
        ArgumentErrors.throwIllegalArgument("Requested character count ", count, " is less than zero.");
        return null;
    }
}
