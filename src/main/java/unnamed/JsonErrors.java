/*
 * Throws a fastjson2 JSONException whose message is the text followed by locationInfo's string
 * form, keeping the cause.
 */
package unnamed;

import com.alibaba.fastjson2.JSONException;

public final class JsonErrors {

    public static void throwJsonException(String errorMessage, Object locationInfo, Throwable cause) {
        throw new JSONException(errorMessage + locationInfo, cause);
    }
}
