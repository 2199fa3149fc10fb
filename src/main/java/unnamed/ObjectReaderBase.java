/*
 * Adds no members of its own; it only extends ReaderComponent under this name.
 */
package unnamed;

public interface ObjectReaderBase
      extends
      ReaderComponent {
}
