package unnamed;

/**
 * The sending side of a MessageChannel.
 */
public interface SendingChannel<E> {
}
