/*
 * Throws NoSuchElementException with no message, so it never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IteratorErrors {
    public static void noMoreElements() {
        throw new NoSuchElementException();
    }
}
