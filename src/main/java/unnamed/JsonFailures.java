/*
 * Throws fastjson2's JSONException with the message, so it never returns normally.
 */
package unnamed;

import com.alibaba.fastjson2.JSONException;

public final class JsonFailures {
    public static void fail(String message) {
        throw new JSONException(message);
    }
}
