package unnamed;

/**
 * Marks an ad helper whose work follows its screen's lifecycle.
 */
public interface AdLifecycleMarker {
}
