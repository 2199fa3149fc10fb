/*
 * Throws an IllegalStateException with the message, so it never returns normally.
 */
package unnamed;

public final class ErrorUtils {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
