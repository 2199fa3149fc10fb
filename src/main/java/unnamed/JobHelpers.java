package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.JobSupport;

/**
 * A job's cancellation message and exception, as kotlinx words them for a coroutine.
 */
public final class JobHelpers {
    public static String cancellationMessage(JobSupport job) {
        return DebugStringsKt.getClassSimpleName(job) + " was cancelled";
    }

    /** The mask's bit 1 leaves the message at its default, the job's cancellation message. */
    public static CancellationException toCancellationException(JobSupport job, Throwable exception, String message, int mask, Object unused) {
        if (exception instanceof CancellationException) {
            return (CancellationException) exception;
        }
        String text = (mask & 1) != 0 || message == null ? cancellationMessage(job) : message;
        return new JobCancellationException(text, exception, job);
    }
}
