package unnamed;

/**
 * Told the outcome of HttpCall.enqueue: the call's response, or its failure.
 */
public interface HttpCallback<T> {
    void onResponse(HttpCall<T> call, T response);

    void onFailure(HttpCall<T> call, Throwable failure);
}
