/*
 * Joins the prefix and three values in order into one message and always throws it as a fastjson2
 * JSONException, never returning normally.
 */
package unnamed;

import com.alibaba.fastjson2.JSONException;

public final class JsonExceptions {
   public static void throwJsonError(
      String prefix, Object spanStr, Object format, Object hm
   ) {
      StringBuilder sb = new StringBuilder(prefix);
      sb.append(spanStr);
      sb.append(format);
      sb.append(hm);
      throw new JSONException(sb.toString());
   }
}
