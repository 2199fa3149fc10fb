/*
 * Wraps a MessageChannel so that it also runs as a coroutine. Every send, receive, select-clause,
 * iteration and close call is forwarded unchanged to the delegate. Cancellation is shared:
 * cancelling this object cancels both the delegate channel and the coroutine with one cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectClause2;

public class ChannelDelegate<E> extends CoroutineBase<Unit> implements MessageChannel<E> {
   /**
    * The channel that all channel operations go to; set once in the constructor.
    */
   public final MessageChannel<E> delegate;

   public ChannelDelegate(CoroutineContext context, MessageChannel<E> tmpChannel, boolean reactToExternalCancels, boolean bindJobStateToChannel) {
      super(context, reactToExternalCancels, bindJobStateToChannel);
      this.delegate = tmpChannel;
   }

   /**
    * Returns this wrapper rather than the delegate, so a cancel made through it also cancels the
    * coroutine.
    */
   public final MessageChannel<E> getChannel() {
      return this;
   }

   public final MessageChannel<E> getDelegate() {
      return this.delegate;
   }

   @Override
   public final void cancel(CancellationException cause) {
      // Does nothing once the job is already cancelled, so repeated calls have no further effect.
      if (!isCancelled()) {
         if (cause == null) {
            // A null cause is replaced by a JobCancellationException carrying the message from
            // JobHelpers and this job.
            cause = new JobCancellationException(JobHelpers.cancellationMessage(this), null, this);
         }

         cancelInternal(cause);
      }

   }

   @Override
   public void cancelInternal(Throwable exception) {
      // Any throwable is first turned into a CancellationException. That same instance goes to the
      // delegate channel and then to the coroutine, so both report one cause.
      CancellationException cause = JobHelpers.toCancellationException(this, exception, null, 1, null);
      this.delegate.cancel(cause);
      cancelCoroutine(cause);
   }

   @Override
   public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
      return this.delegate.receiveCatching(continuation);
   }

   @Override
   public SelectClause2<E, SendChannel<E>> onSend() {
      return this.delegate.onSend();
   }

   @Override
   public ChannelIterator<E> iterator() {
      return this.delegate.iterator();
   }

   @Override
   public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
      this.delegate.invokeOnClose(handler);
   }

   @Override
   public boolean isClosedForSend() {
      return this.delegate.isClosedForSend();
   }

   @Override
   public Object trySend(E element) {
      return this.delegate.trySend(element);
   }

   @Override
   public SelectClause1<E> onReceive() {
      return this.delegate.onReceive();
   }

   @Override
   public SelectClause1<ChannelResult<E>> onReceiveCatching() {
      return this.delegate.onReceiveCatching();
   }

   @Override
   public Object send(E element, Continuation<? super Unit> continuation) {
      return this.delegate.send(element, continuation);
   }

   @Override
   public Object receive() {
      return this.delegate.receive();
   }

   @Override
   public boolean close(Throwable cause) {
      return this.delegate.close(cause);
   }
}
