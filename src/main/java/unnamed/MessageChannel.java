package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;

/**
 * A channel of messages that ChannelDelegate forwards to; its callers hand one in.
 */
public interface MessageChannel<E> extends SendingChannel<E> {
    void cancel(CancellationException cause);

    Object receiveCatching(ContinuationHandle<? super ChannelResult<? extends E>> continuation);

    SendClause<E, SendingChannel<E>> onSend();

    ChannelIterator<E> iterator();

    void invokeOnClose(Function1<? super Throwable, UnitValue> handler);

    boolean isClosedForSend();

    Object trySend(E element);

    ReceiveClause<E> onReceive();

    ReceiveClause<ChannelResult<E>> onReceiveCatching();

    Object send(E element, ContinuationHandle<? super UnitValue> continuation);

    Object receive();

    boolean close(Throwable cause);
}
