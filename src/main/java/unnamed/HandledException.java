/*
 * Wraps a Throwable with a handled flag that several threads may race to set. _handled is 0 or 1
 * and is changed atomically through HANDLED_UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.DebugStringsKt;

public class HandledException {
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    public final boolean isHandled() {
        return HANDLED_UPDATER.get(this) != 0;
    }

    /**
     * Returns true only for the single caller that moves the flag from 0 to 1; every later call
     * returns false.
     */
    public final boolean markHandled() {
        return HANDLED_UPDATER.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "[" + this.cause + "]";
    }

    /**
     * Bit 2 of mask replaces handled with false; marker is ignored.
     */
    public HandledException(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public HandledException(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

}
