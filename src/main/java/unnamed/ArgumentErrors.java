package unnamed;

public final class ArgumentErrors {
    /**
     * Always throws. The value is appended right after the message, so "size: " and 3 give "size:
     * 3".
     */
    public static void throwWithValue(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }

}
