/*
 * Appends any value to an Appendable, trying each route in turn: a given transform first, then
 * null and CharSequence values as text, a Character as a single char, and anything else through
 * toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class AppendHelper {
   public static <T> void appendTo(Appendable appendable, T value, Function1<? super T, ? extends CharSequence> transform) throws IOException {
      Objects.requireNonNull(appendable);
      if (transform != null) {
         appendable.append(transform.invoke(value));
      } else if (value == null || value instanceof CharSequence) {
         appendable.append((CharSequence) value);
      } else if (value instanceof Character) {
         appendable.append(((Character) value).charValue());
      } else {
         appendable.append(value.toString());
      }
   }
}
