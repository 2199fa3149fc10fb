/*
 * Tests the coroutine support classes in this package. ChannelDelegate should forward to a
 * MessageChannel and cancel it only once. TimeoutCoroutine resumes its suspended caller either
 * with the block's result or with a TimeoutCancellationException. FlowUtils builds state flows and
 * buffered flows that can fuse, MainLooperDispatcherFactory runs tasks on the main looper, and
 * there are a few small guards. The file opts into kotlinx internal APIs because FusibleFlow and
 * TimeoutCoroutine-style pieces need them. RecordingChannel logs each forwarded call so the order
 * of forwarding can be asserted.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.os.Looper
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoroutinePiecesTest {
    private class RecordingChannel : MessageChannel<String> {
        val calls = mutableListOf<String>()
        /**
         * Records the cause's simple class name, or "null" when there is no cause.
         */
        override fun cancel(cause: CancellationException?) { calls += "cancel:${cause?.javaClass?.simpleName}" }
        override suspend fun receiveCatching(): ChannelResult<out String> = TODO()
        override fun onSend(): SelectClause2<String, SendChannel<String>> = TODO()
        override fun iterator(): ChannelIterator<String> = TODO()
        override fun invokeOnClose(handler: Function1<in Throwable, Unit>?) = TODO()
        override fun isClosedForSend() = false
        override fun trySend(element: String?): Any { calls += "trySend:$element"; return true }
        override fun onReceive(): SelectClause1<String> = TODO()
        override fun onReceiveCatching(): SelectClause1<ChannelResult<String>> = TODO()
        override suspend fun send(element: String?) { calls += "send:$element" }
        override fun receive(): Any { calls += "receive"; return "r" }
        override fun close(cause: Throwable?): Boolean { calls += "close"; return true }
    }

    @Test
    fun channelDelegateForwardsAndCancelsOnce() {
        val channel = RecordingChannel()
        val delegate = ChannelDelegate(EmptyCoroutineContext, channel, true, true)
        runBlocking { delegate.send("a") }
        delegate.trySend("b")
        assertEquals("r", delegate.receive())
        assertTrue(delegate.close(null))
        // Cancel is called twice, but only one "cancel:" entry is expected. Its cause is a
        // JobCancellationException the delegate creates itself, because null was passed in.
        delegate.cancel(null)
        delegate.cancel(null)
        assertEquals(listOf("send:a", "trySend:b", "receive", "close", "cancel:JobCancellationException"), channel.calls)
        assertTrue(delegate.isCancelled)
        val cause = delegate.getCancellationException()
        assertEquals("JobCancellationException", cause.javaClass.simpleName)
        assertEquals("ChannelDelegate was cancelled", cause.message)
    }

    @Test
    fun timeoutResumesItsCaller() = runBlocking {
        // The outer one-second timeout stops a caller that is never resumed from hanging the test;
        // it yields null, which then fails the assertion.
        val done = withTimeoutOrNull(1_000) {
            suspendCancellableCoroutine<Any> { caller ->
                val timeout = TimeoutCoroutine<Any, Any>(1500, caller)
                // Started with DEFAULT, the block's result "done" becomes the caller's resume
                // value.
                timeout.start(CoroutineStart.DEFAULT, timeout) { "done" }
            }
        }
        assertEquals("done", done)
        lateinit var timeout: TimeoutCoroutine<Any, Any>
        val failure = withTimeoutOrNull(1_000) {
            runCatching {
                suspendCancellableCoroutine<Any> { caller ->
                    timeout = TimeoutCoroutine(1500, caller)
                    // UNDISPATCHED runs the block until awaitCancellation suspends. Calling run()
                    // directly then fires the timeout at once instead of after 1,500 ms, and the
                    // caller receives a TimeoutCancellationException whose message includes 1500.
                    timeout.start(CoroutineStart.UNDISPATCHED, timeout) { awaitCancellation() }
                    timeout.run()
                }
            }.exceptionOrNull()
        }
        assertTrue(failure is TimeoutCancellationException)
        assertTrue(failure!!.message!!.contains("1500"))
        // toString starts with the class name and timeMillis, followed by the coroutine's state in
        // braces.
        assertTrue(timeout.toString().startsWith("TimeoutCoroutine(timeMillis=1500){"))
    }

    @Test
    fun flowsFuseIntoABufferedOperator() = runBlocking {
        // A null initial value is allowed and read back as null.
        assertNull(FlowUtils.stateFlowOf<String>(null).value)
        val state = FlowUtils.stateFlowOf(5)
        assertEquals(5, state.value)
        for (capacity in listOf(0, 1, -2)) {
            // With DROP_OLDEST and a capacity of 0, 1 or -2, asBufferedFlow returns the state flow
            // itself instead of wrapping it.
            assertSame(state, FlowUtils.asBufferedFlow(state, EmptyCoroutineContext, capacity, BufferOverflow.DROP_OLDEST))
        }
        val upstream = flowOf(1, 2, 3)
        // A cold flow with capacity 8 and SUSPEND is wrapped in a BufferedFlowOperator that still
        // emits every item in order.
        val buffered = FlowUtils.asBufferedFlow(upstream, EmptyCoroutineContext, 8, BufferOverflow.SUSPEND)
        assertTrue(buffered is BufferedFlowOperator)
        assertEquals(listOf(1, 2, 3), buffered.toList())
        // Fusing with capacity 16 yields another BufferedFlowOperator that emits the same 1, 2, 3.
        val fused = (buffered as FusibleFlow<Int>).fuse(EmptyCoroutineContext, 16, BufferOverflow.SUSPEND)
        assertTrue(fused is BufferedFlowOperator)
        assertEquals(listOf(1, 2, 3), fused.toList())
    }

    @Test
    fun mainLooperDispatcherRunsOnTheMainLooper() {
        val factory = MainLooperDispatcherFactory()
        // Int.MAX_VALUE / 2 is 1,073,741,823.
        assertEquals(Int.MAX_VALUE / 2, factory.loadPriority)
        val dispatcher = factory.createDispatcher(emptyList())
        var ranOn: Looper? = null
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { ranOn = Looper.myLooper() })
        // dispatch only posts the task, and idling the shadowed main looper runs it; until then
        // ranOn stays null.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun smallGuards() {
        val handled = HandledException(IllegalStateException("x"), false)
        // markHandled returns true only the first time, and isHandled stays true after that.
        assertTrue(handled.markHandled())
        assertFalse(handled.markHandled())
        assertTrue(handled.isHandled)
        assertTrue(DecisionSentinel.noDecision.toString().contains("NO_DECISION"))
        // A parallelism of 0 is rejected with IllegalArgumentException, while 1 is accepted.
        assertThrows(IllegalArgumentException::class.java) { ParallelismChecks.checkParallelism(0) }
        ParallelismChecks.checkParallelism(1)
    }
}
