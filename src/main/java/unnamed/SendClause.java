package unnamed;

/**
 * The select clause of sending to a channel.
 */
public interface SendClause<E, C> {
}
