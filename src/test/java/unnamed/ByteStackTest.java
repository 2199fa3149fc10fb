/*
 * Appends 20 bytes to a ByteStack, which grows its buffer to 32. removeLast then returns 19 and 18
 * in reverse order, toByteArray returns only the 18 live bytes and clear empties the stack.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteStackTest {
    @Test
    public void growsPastItsCapacityAndPopsInReverse() {
        ByteStack stack = new ByteStack();
        for (int i = 0; i < 20; i++) {
            stack.append((byte) i);
        }
        // The buffer holds 32 slots for 18 to 20 live bytes, so toByteArray has to return only the
        // live part, as the length-18 check shows.
        assertEquals(32, stack.buffer.length);
        assertEquals(19, stack.removeLast());
        assertEquals(18, stack.removeLast());
        byte[] live = stack.toByteArray();
        assertEquals(18, live.length);
        assertEquals(17, live[17]);
        stack.clear();
        assertArrayEquals(new byte[0], stack.toByteArray());
    }
}
