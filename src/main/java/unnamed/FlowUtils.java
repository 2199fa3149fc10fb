package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public final class FlowUtils {

    public static final <T> MutableStateFlow<T> stateFlowOf(T value) {
        return (MutableStateFlow<T>) StateFlowKt.MutableStateFlow(value == null ? NullSurrogateKt.NULL : value);
    }

    // Sentinel symbols
    public static final Symbol NONE_SYMBOL = new Symbol("NONE");
    public static final Symbol PENDING_SYMBOL = new Symbol("PENDING");

    public static final Symbol getNoneSymbol() {
        return NONE_SYMBOL;
    }

    public static final Symbol getPendingSymbol() {
        return PENDING_SYMBOL;
    }

    public static final <T> Flow<T> asBufferedFlow(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        if ((capacity >= 0 && capacity < 2 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return (Flow<T>) flow;
        }
        return ChannelFlowBuilder.build(flow, context, capacity, onBufferOverflow);
    }
}
