package unnamed;

/**
 * What a ValueKey's key stands for, by its descriptor.
 */
public class KeyInfo {
    public final String descriptor;

    public KeyInfo(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof KeyInfo && descriptor.equals(((KeyInfo) object).descriptor);
    }

    @Override
    public int hashCode() {
        return descriptor.hashCode();
    }
}
