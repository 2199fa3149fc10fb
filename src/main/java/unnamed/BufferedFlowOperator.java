/*
 * Turns an upstream flow into a channel flow operator that changes no values. The base class keeps
 * the context, buffer capacity and overflow settings. Fusing with other buffer or context
 * operators goes through create, which rebuilds the operator over the same upstream with the new
 * settings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlinx.coroutines.flow.Flow;

/**
 * 直接把收集转交给上游 flow 的通道流算子。
 */
public final class BufferedFlowOperator<T> extends ChannelFlowOperator<T, T> {
    public BufferedFlowOperator(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BufferedFlowOperator<>(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object collect = this.flow.collect(collector, continuation);
        // If the upstream collect suspends, the suspension marker has to go back to the caller so
        // it waits on the continuation. Otherwise collection is already finished and Unit is
        // returned.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
