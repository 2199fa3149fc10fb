package unnamed;

/**
 * Hands a TimeCallback the current time as soon as it is registered.
 */
public final class AdCallbackRegistry {
    public static void register(TimeCallback callback) {
        callback.onTimeReached(System.currentTimeMillis());
    }
}
