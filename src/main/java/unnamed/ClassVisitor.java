package unnamed;

/**
 * Told by ClassFileReader of a class's annotations and methods.
 */
public interface ClassVisitor {
    void visitAnnotation(String typeDescriptor);

    /** Returns the visitor of the method's local variables, or null to skip them. */
    MethodVisitor visitMethod(int access, String name, String descriptor);
}
