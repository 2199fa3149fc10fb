/*
 * Interface that joins DeferredBase and DeferredMarker and adds no members.
 */
package unnamed;

public interface DeferredValue<T> extends DeferredBase<T>, DeferredMarker {

}
