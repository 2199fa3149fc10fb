package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * Fuses a flow with a buffer: a BufferedFlowOperator over it.
 */
public final class ChannelFlowBuilder {
    public static <T> Flow<T> build(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BufferedFlowOperator<T>(flow, context, capacity, onBufferOverflow);
    }
}
