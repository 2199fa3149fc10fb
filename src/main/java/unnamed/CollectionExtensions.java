package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's kotlin.collections helpers in the call form of the app's files: the int mask marks the
 * arguments left at Kotlin's defaults (bit 2 the prefix through bit 6 the transform).
 */
public final class CollectionExtensions {
    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask, Object unused) {
        return CollectionsKt.joinTo(iterable, buffer, separator,
                (mask & 4) == 0 ? prefix : "", (mask & 8) == 0 ? postfix : "", (mask & 16) == 0 ? limit : -1,
                (mask & 32) == 0 ? truncated : "...", (mask & 64) == 0 ? transform : null);
    }
}
