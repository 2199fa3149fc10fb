package unnamed;

/**
 * Turns an option's value of one type into another.
 */
public interface Converter<F, T> {
}
