/*
 * Declares the channel operations that a delegate forwards. send and receiveCatching take a
 * Continuation and return Object, which is how Kotlin suspend functions appear from Java. The
 * other members cover trySend, select clauses for sending and receiving, iteration, close
 * handlers, closing and cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectClause2;

/**
 * A channel of messages that ChannelDelegate forwards to; its callers hand one in.
 */
public interface MessageChannel<E> {
    void cancel(CancellationException cause);

    Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);

    SelectClause2<E, SendChannel<E>> onSend();

    ChannelIterator<E> iterator();

    void invokeOnClose(Function1<? super Throwable, Unit> handler);

    boolean isClosedForSend();

    Object trySend(E element);

    SelectClause1<E> onReceive();

    SelectClause1<ChannelResult<E>> onReceiveCatching();

    Object send(E element, Continuation<? super Unit> continuation);

    Object receive();

    boolean close(Throwable cause);
}
