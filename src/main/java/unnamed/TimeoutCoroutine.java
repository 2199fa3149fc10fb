/*
 * Coroutine that shares its caller continuation's context. When it is run as a Runnable, it
 * cancels itself with an exception that carries the duration and the context's Delay.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;

/**
 * 超时协程：到时后以超时异常取消自身。
 */
public final class TimeoutCoroutine<U, T extends U> extends CoroutineBase<T> implements Runnable {
    public final long timeMillis; // 超时时长（毫秒）

    public TimeoutCoroutine(long timeMillis, Continuation<? super U> uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }

    /**
     * Adds the timeout to the debug name, for example "...(timeMillis=500)".
     */
    @Override
    public String nameString() {
        return super.nameString() + "(timeMillis=" + timeMillis + ")";
    }

    @Override
    public void run() {
        // 以超时异常取消当前协程
        cancelCoroutine(TimeoutKt.TimeoutCancellationException(timeMillis, DelayKt.getDelay(getContext()), this));
    }
}
