/*
 * Describes a cloneable, cancelable call built on an OkHttp request, with results delivered to an
 * HttpCallback.
 */
package unnamed;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {

    Request request();

    void enqueue(HttpCallback<T> callback);

    void cancel();

    HttpCall<T> clone();

    boolean isCanceled();
}
