package unnamed;

/**
 * Listens to calls of a described method (MethodMeta.listeners).
 */
public interface MethodListener {
}
