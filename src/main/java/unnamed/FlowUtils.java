package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class FlowUtils {

    public static final <T> MutableStateFlow<T> stateFlowOf(T value) {
        return new StateFlowImpl<>(value == null ? NullSurrogate.NULL : value);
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

    public static final <T> BufferedFlow<T> asBufferedFlow(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return (BufferedFlow<T>) flow;
        }
        return ChannelFlowBuilder.build(flow, context, capacity, onBufferOverflow);
    }
}
