package unnamed;

public final class ArgumentErrors {
    /**
     * Always throws. The value is appended right after the message, so "size: " and 3 give "size:
     * 3".
     */
    public static void throwWithValue(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }

    /**
     * Always throws. The value is appended right after the message.
     */
    public static void report(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }

    /**
     * Always throws, with the value between the two parts of the message.
     */
    public static void throwIllegalArgument(String prefix, int value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

}
