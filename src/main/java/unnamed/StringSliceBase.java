package unnamed;

/**
 * Base of StringSliceKt.
 */
public class StringSliceBase {
}
