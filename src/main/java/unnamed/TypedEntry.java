/*
 * Keyed, labelled entry that can test whether an object matches it, and also serves as EntrySource
 * and EntryElement.
 */
package unnamed;

public interface TypedEntry<T> extends EntrySource, EntryElement {
   String getKey();

   String getLabel();

   boolean matches(Object obj);
}
