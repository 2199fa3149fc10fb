package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's kotlin.ranges coercions, under the name the app's files call.
 */
public final class RangeUtilsKt {
    public static int coerceAtMost(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static int coerceAtLeast(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
