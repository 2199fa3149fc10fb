/*
 * Growable stack of bytes in an array that starts at 8 and doubles when full.
 */
package unnamed;

public class ByteStack {
    /**
     * buffer used to represent the stack
     */
    public byte[] buffer = new byte[8];

    /*
     * Number of bytes currently on the stack.
     */
    public int length = 0;

    public ByteStack() {
    }

    public void clear(){
        this.length = 0;
    }

    /**
     * Example: the ninth append copies the 8 existing bytes into a new 16-byte array and then
     * stores the new byte.
     */
    public void append(byte state) {
        if (length >= buffer.length) {
            byte[] newBuf = new byte[buffer.length << 1];
            System.arraycopy(buffer, 0, newBuf, 0, buffer.length);
            buffer = newBuf;
        }
        buffer[length++] = state;
    }

    /**
     * Precondition: length > 0, since there is no empty check.
     */
    public byte removeLast(){
        return buffer[--length];
    }

    /**
     * Returns a copy of only the live bytes, bottom first.
     */
    public byte[] toByteArray() {
        byte[] ret = new byte[length];
        System.arraycopy(buffer, 0, ret, 0, length);
        return ret;
    }
}
