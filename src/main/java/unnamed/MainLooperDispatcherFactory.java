/*
 * Supplies the coroutines main dispatcher on Android by wrapping the main looper in a
 * handler-based dispatcher. The coroutines loader chooses among factories by their load priority.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainLooperDispatcherFactory implements MainDispatcherFactory {
    @Override
    public int getLoadPriority() {
        // Half of Integer.MAX_VALUE ranks this factory high but leaves room above it for a factory
        // with a greater priority.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        // When there is no main looper, ErrorUtils.fail is called, and null is returned after it.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            // The true flag asks for an async handler, whose messages are not held back by sync
            // barriers.
            return new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
        }
        ErrorUtils.fail("The main looper is not available");
        return null;
    }
}
