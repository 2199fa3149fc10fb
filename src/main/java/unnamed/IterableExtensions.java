package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's kotlin.collections iterable helpers, under the name the app's files call.
 */
public final class IterableExtensions {
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
