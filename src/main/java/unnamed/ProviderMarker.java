package unnamed;

/**
 * Any filter interfaces an implementation also carries are what applyMixins installs on a writer
 * context.
 */
public interface ProviderMarker extends Marker {
}
