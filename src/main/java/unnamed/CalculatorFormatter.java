/*
 * Turns a typed expression into result text for display. Trailing operators and surrounding
 * whitespace are removed and ExpressionEvaluator evaluates the rest. Its output is then tidied in
 * turn: infinity becomes ∞ or a zero-divisor message, trailing fractional zeros go, long decimals
 * may be rounded to ten places, zero becomes "0" and the exponent marker is lowercased.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.laughland.android.calculator.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CalculatorFormatter {

   public static final String formatResult(String result, boolean isLongSqr, Context context) {
      CharSequence resultStr = result;
      if (TextUtils.isEmpty(result)) {
         return "";
      }
      // Drop trailing operators
      int length = result.length();
      int indx;
      while (true) {
         // indx is still -1 when this loop exits, and the decimal-point count further down depends
         // on that.
         indx = -1;
         if (length <= 0) {
            break;
         }
         int last = length - 1;
         // Each pass removes one trailing operator, so "5+×" becomes "5"; reading result rather
         // than resultStr works because both agree up to the shortened length.
         if (StringSearchKt.indexOfChar("+-×÷", result.charAt(last), 0, false, 6, null) == -1) {
            break;
         }
         resultStr = result.substring(0, last);
         length--;
      }

      // Trim whitespace on both ends
      int end = resultStr.length() - 1;
      int start = 0;
      boolean startFound = false;
      while (start <= end) {
         // Characters at or below the space code point count as whitespace, as in String.trim.
         boolean currentMatch = Intrinsics.compare(resultStr.charAt(!startFound ? start : end), 32) <= 0;
         if (!startFound) {
            if (!currentMatch) {
               startFound = true;
            } else {
               start++;
            }
         } else {
            if (!currentMatch) {
               break;
            }
            end--;
         }
      }
      String expression = resultStr.subSequence(start, end + 1).toString();
      String s = ExpressionEvaluator.getInstance().evaluate(expression);
      if (StringSearchKt.contains(s, "Infinity", false, 2, null)) {
         s = StringUtils.replace(s, "Infinity", "∞", false, 4, null);
         // Only a division by a literal zero gives the error text; other infinite results keep the
         // ∞ symbol.
         if (StringSearchKt.contains(expression, "÷0", false, 2, null) || StringSearchKt.contains(expression, "÷(0", false, 2, null)) {
            return context.getResources().getString(R.string.zero_divisor_error);
         }
      }
      if (StringSearchKt.indexOf(s, ".", 0, false, 6, null) > 0 && !StringSearchKt.contains(s, "E", false, 2, null)) {
         // The end-anchored pattern removes the whole run of trailing zeros and then a bare point,
         // so "2.500" becomes "2.5" and "3.000" becomes "3"; results with an exponent are skipped.
         s = new Regex("0+?$").replace(s, "");
         s = new Regex("[.]$").replace(s, "");
      }
      String limitedResult = s;
      if (isLongSqr) {
         if (StringSearchKt.indexOf(limitedResult, ".", 0, false, 6, null) > 0) {
            if (!StringSearchKt.contains(limitedResult, "E", false, 2, null)) {
               // Count the characters from the decimal point on
               int count = 0;
               for (int i = 0; i < limitedResult.length(); ++i) {
                  if (limitedResult.charAt(i) == '.') {
                     indx = i;
                  }

                  if (indx >= 0) {
                     ++count;
                  }
               }

               // count includes the point itself, so rounding starts at ten fractional digits:
               // "0.12345678915" has count 12 and becomes "0.1234567892" with HALF_UP.
               if (count > 10) {
                  try {
                     limitedResult = BigDecimal.valueOf(Double.parseDouble(limitedResult)).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                  } catch (NumberFormatException e) {
                     limitedResult = "error";
                  }
               }
            }
         }
      }

      try {
         // Turns results such as "-0" into "0"; text that does not parse, such as "∞" or "error",
         // is kept.
         if (Double.parseDouble(limitedResult) == 0.0) {
            limitedResult = "0";
         }
      } catch (NumberFormatException e) {
      }

      // For example "1.5E20" is shown as "1.5e20".
      limitedResult = StringSearchKt.contains(limitedResult, "E", false, 2, null) ? new Regex("E").replace(limitedResult, "e") : limitedResult;
      return limitedResult;
   }
}
