package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.DebugStringsKt;

/**
 * Base of the app's coroutines: a kotlinx AbstractCoroutine (so a Job) with an overridable name.
 */
public abstract class CoroutineBase<T> extends AbstractCoroutine<T> {
    /** The caller's continuation, resumed with the outcome; null for a coroutine with no caller. */
    public final Continuation<? super T> uCont;

    public CoroutineBase(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
        this.uCont = null;
    }

    /** A coroutine in the scope of the caller's continuation, sharing its context. */
    public CoroutineBase(CoroutineContext context, Continuation<?> uCont) {
        super(context, true, true);
        this.uCont = (Continuation<? super T>) uCont;
    }

    @Override
    protected void afterCompletion(Object state) {
        if (uCont != null) {
            uCont.resumeWith(CompletionStateKt.recoverResult(state, uCont));
        }
    }

    public String nameString() {
        return DebugStringsKt.getClassSimpleName(this);
    }

    /** The name kotlinx's toString shows (JobSupport's Kotlin-internal nameString). */
    @Override
    public String nameString$kotlinx_coroutines_core() {
        return nameString();
    }
}
