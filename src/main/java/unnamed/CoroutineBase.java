package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.DebugStringsKt;

/**
 * Base of the app's coroutines: a kotlinx AbstractCoroutine (so a Job) with an overridable name.
 */
public abstract class CoroutineBase<T> extends AbstractCoroutine<T> {
    public CoroutineBase(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }

    /** A coroutine in the scope of the caller's continuation, sharing its context. */
    public CoroutineBase(CoroutineContext context, Continuation<?> uCont) {
        super(context, true, true);
    }

    public String nameString() {
        return DebugStringsKt.getClassSimpleName(this);
    }
}
