package unnamed;

/**
 * Marks an ObjectReader that resolves an "@type" by its hash even without SupportAutoType.
 */
public interface AutoTypeReader {
}
