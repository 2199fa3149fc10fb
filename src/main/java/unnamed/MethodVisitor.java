package unnamed;

/**
 * Told by ClassFileReader of a method's local variables.
 */
public interface MethodVisitor {
    void visitLocalVariable(String name, int slot);
}
