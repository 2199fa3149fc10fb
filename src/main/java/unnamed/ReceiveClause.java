package unnamed;

/**
 * The select clause of receiving from a channel.
 */
public interface ReceiveClause<E> {
}
