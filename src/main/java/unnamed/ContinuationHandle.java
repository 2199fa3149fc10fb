package unnamed;

/**
 * Where a suspended channel call resumes with its result.
 */
public interface ContinuationHandle<T> {
    void resume(T value);
}
