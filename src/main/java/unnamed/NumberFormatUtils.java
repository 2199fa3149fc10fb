/*
 * Holds the string rules for a calculator input line. Operands are runs of characters in [0-9,.e];
 * every other character, the operators and minus included, is non-numeric and separates operands.
 * Most methods strip commas with removeCommas before inspecting text, and addSeparators puts them
 * back for display.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class NumberFormatUtils {

      /**
       * Exponent text is returned unchanged. Otherwise commas go into the integer part only and
       * the fraction, with its point, is kept, so "1234567.891" becomes "1,234,567.891".
       */
      public static final String addThousandsSeparators(String text) {
         if (StringSearchKt.contains(text, "e", false, 2, null)) {
            return text;
         } else {
            String beforePoint;
            String afterPoint;
            if (StringSearchKt.contains(text, ".", false, 2, null)) {
               int i = StringSearchKt.indexOf(text, ".", 0, false, 6, null);
               beforePoint = text.substring(0, i);
               afterPoint = text.substring(i);
            } else {
               afterPoint = "";
               beforePoint = text;
            }

            StringBuilder formattedText = new StringBuilder();

            int j = 0;
            // Integer parts of three characters or fewer are copied as they are. A leading minus
            // counts toward the length, so "-123" enters the loop yet still gets no comma.
            if (beforePoint.length() > 3) {
               while (j < beforePoint.length()) {

                  formattedText.append(text.charAt(j));

                  // A comma follows each digit whose distance to the last integer digit is a
                  // multiple of three, never the last digit itself nor the minus sign: "-123456" gives
                  // "-123,456".
                  if (j != StringsKt.getLastIndex(beforePoint) && (StringsKt.getLastIndex(beforePoint) - j) % 3 == 0 && text.charAt(j) != '-') {
                     formattedText.append(",");
                  }
                  j++;
               }
            } else {
               formattedText.append(beforePoint);
            }

            return formattedText.append(afterPoint).toString();
         }
      }



   /**
    * Appends input to the line, but lets it replace an operand made only of zeros. For example,
    * "0" plus "5" gives "5", "5+00" plus "3" gives "5+3", and "10" plus "5" gives "105". When
    * either part is empty, the two are just joined.
    */
   public static final String appendInput(CharSequence text, CharSequence appendInput) {
      String currentText = removeCommas(text).toString();
      String part2 = removeCommas(appendInput).toString();
      if (!TextUtils.isEmpty(currentText) && !TextUtils.isEmpty(part2)) {
         int nonNumericIndex = -1;
         boolean hasNonZeroDigit = false;

         // Scans the last operand from the right and stops at the first non-numeric character; any
         // 1-9 digit or point in the operand sets hasNonZeroDigit.
         for(int i = currentText.length() - 1; -1 < i; --i) {
            char c = currentText.charAt(i);
            if (isNonNumericChar(c)) {
               nonNumericIndex = i;
               break;
            }

            if ((new Regex("[1-9,.]*")).matches(String.valueOf(currentText.charAt(i)))) {
               hasNonZeroDigit = true;
            }
         }

         if (nonNumericIndex == currentText.length() - 1) {
            return currentText + part2;
         } else {
            String part1 = "";
            if (nonNumericIndex == -1) {
               if (!hasNonZeroDigit) {
                  return part2;
               } else {
                  return currentText + part2;
               }
            } else {
               part1 = currentText.substring(0, nonNumericIndex + 1);

               return hasNonZeroDigit ? currentText + part2 : part1 + part2;
            }
         }
      } else {
         return currentText + part2;
      }
   }

   /**
    * True only when the last operand is a plain integer: "12+34" is true, while "1.5" and "12+"
    * are false. A single character counts when it is a digit, and empty text is false.
    */
   public static final boolean isCompleteNumber(String str) {
      if (TextUtils.isEmpty(str)) {
         return false;
      } else if (str.length() == 1) {
         return isDigits(str);
      } else {
         int nonNumericIndex = -1;

         for(int i = str.length() - 1; -1 < i; --i) {
            char c = str.charAt(i);
            if (isNonNumericChar(c)) {
               nonNumericIndex = i;
               break;
            }
         }

         int start = nonNumericIndex == -1 ? 0 : nonNumericIndex + 1;
         if (start > StringsKt.getLastIndex(str)) {
            return false;
         } else {
            // Digits after an exponent's minus are not a complete number: in "1e-5" the last
            // operand starts right after "e-", so the result is false.
            int index = StringSearchKt.lastIndexOf(str, "e-", 0, false, 6, null);
            if (index != -1 && index + 2 == start) {
               return false;
            } else {
               String tail = str.substring(start);
               return !StringSearchKt.containsChar(tail, '.', false, 2, null) && !StringSearchKt.containsChar(tail, 'e', false, 2, null);
            }
         }
      }
   }

   /**
    * Empty text matches the pattern, so it is not non-numeric; comma, point and e count as
    * numeric.
    */
   public static final boolean containsNonNumeric(CharSequence str) {
      return !(new Regex("[0-9,.e]*")).matches(str);
   }

   /**
    * Lets appendOperator keep a minus typed after × or ÷ as the sign of the next operand.
    */
   public static final boolean isMinusAfterMulDiv(String lastChar, String inputSymble) {
      return (Intrinsics.areEqual(lastChar, "×") || Intrinsics.areEqual(lastChar, "÷")) && Intrinsics.areEqual(inputSymble, "-");
   }

   /**
    * Checks whether the digits at the end of the text carry a value. It is false only for a short
    * run of zeros such as "0", "000" or "5+0". A run of four or more, a run after a point ("1.0"),
    * a non-zero run ("5+12") and empty text all give true.
    */
   public static final boolean hasSignificantDigits(CharSequence rawNum) {
      CharSequence numStr = removeCommas(rawNum);
      if (!TextUtils.isEmpty(numStr)) {
         char lastVaildNum = ' ';
         int i = 0;
         String otherStr;

         // Collect the trailing digits
         while (true) {
            if (i >= numStr.length()) {
               otherStr = "";
               break;
            }

            lastVaildNum = numStr.charAt(numStr.length() - i - 1);
            if (Intrinsics.compare(lastVaildNum, 48) < 0 || Intrinsics.compare(lastVaildNum, 57) > 0) {
               // otherStr is empty both when the whole text is digits and when the last character
               // is not a digit; lastVaildNum keeps the non-digit that stopped the scan.
               otherStr = numStr.subSequence(numStr.length() - i, numStr.length()).toString();
               break;
            }

            ++i;
         }

         if (TextUtils.isEmpty(otherStr)) {
            if (Intrinsics.compare(numStr.charAt(StringsKt.getLastIndex(numStr)), 48) < 0 || Intrinsics.compare(numStr.charAt(StringsKt.getLastIndex(numStr)), 57) > 0) {
               return true;
            }

            if (numStr.length() >= 4) {
               return true;
            }

            // Only runs of at most three digits reach these parses, so they cannot overflow.
            if (Integer.parseInt(numStr.toString()) != 0) {
               return true;
            }
         } else if (otherStr.length() >= 4 || lastVaildNum == '.' || Integer.parseInt(otherStr) != 0) {
            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   public static final boolean isDigitChar(char str) {
      return isDigits(String.valueOf(str));
   }

   public static final boolean isDigits(String str) {
      return (new Regex("[0-9]*")).matches(str);
   }

   public static final boolean isNonNumericChar(char str) {
      return containsNonNumeric(String.valueOf(str));
   }

   /**
    * Limits only digit and point input; anything else is allowed. Input is refused when the line
    * ends in a point followed by ten digits. It is also refused when the last fifteen characters
    * are all digits or points, so a fifteen-digit run blocks a sixteenth digit.
    */
   public static final boolean canAppendDigit(CharSequence lastNumStr, String inputStr) {
      boolean canInputTag = !TextUtils.isEmpty(inputStr) && (isDigits(inputStr) || TextUtils.equals(inputStr, "."));
      CharSequence lstrNumStr = removeCommas(lastNumStr.toString());
      if (canInputTag && !TextUtils.isEmpty(lstrNumStr) && lstrNumStr.length() >= 11) {
         String cutStr = lstrNumStr.subSequence(lstrNumStr.length() - 11, lstrNumStr.length()).toString();
         if (StringSearchKt.contains(cutStr, ".", false, 2, null)) {
            // Count the digits right after a leading decimal point
            int count = 0;
            // Only a window that begins with the point is counted; a point elsewhere in the last
            // eleven characters leaves count at 0.
            if (TextUtils.equals(String.valueOf(cutStr.charAt(0)), ".") && cutStr.length() > 1) {
               int lastIndex = StringsKt.getLastIndex(cutStr);

               for (int j = 1; j <= lastIndex && isDigitChar(cutStr.charAt(j)); j++) {
                  count++;
                  if (j == lastIndex) {
                     break;
                  }
               }
            }

            if (count == 10) {
               return false;
            }
         }
      }

      // The raw last fifteen characters are checked, so an operator among them lifts the limit.
      if (canInputTag && !TextUtils.isEmpty(lstrNumStr) && lstrNumStr.length() >= 15) {
         String cutStr = lstrNumStr.subSequence(lstrNumStr.length() - 15, lstrNumStr.length()).toString();
         int count = 0;

         for (int i = 0, lastIndex = cutStr.length(); i < lastIndex; ++i) {
            if (isDigitChar(cutStr.charAt(i)) || cutStr.charAt(i) == '.') {
               ++count;
            }
         }

         if (count == 15) {
            return false;
         }
      }

      return true;

   }

   /**
    * Applies a typed operator to the line. A trailing operator is replaced ("5+" with "×" gives
    * "5×"). A minus after × or ÷ is appended as a sign. After an exponent marker only a minus is
    * taken, and an empty line may start only with a minus.
    */
   public static final String appendOperator(String lastNumStr, String inputStr) {
      String output;
      if (lastNumStr.length() > 1) {
         boolean anchorLast = TextUtils.equals(String.valueOf(lastNumStr.charAt(StringsKt.getLastIndex(lastNumStr))), "e");
         boolean anchorSecondLast = TextUtils.equals(String.valueOf(lastNumStr.charAt(StringsKt.getLastIndex(lastNumStr) - 1)), "e") && TextUtils.equals(String.valueOf(lastNumStr.charAt(StringsKt.getLastIndex(lastNumStr))), "-");
         if (anchorLast) {
            output = lastNumStr;
            if (TextUtils.equals(inputStr, "-")) {
               output = lastNumStr + inputStr;
            }

            return output;
         } else if (anchorSecondLast) {
            String trimmed = lastNumStr.substring(0, StringsKt.getLastIndex(lastNumStr));
            output = trimmed;
            if (TextUtils.equals(inputStr, "-")) {
               output = trimmed + inputStr;
            }

            return output;
         } else if (isNonNumericChar(lastNumStr.charAt(StringsKt.getLastIndex(lastNumStr))) && !isMinusAfterMulDiv(String.valueOf(lastNumStr.charAt(StringsKt.getLastIndex(lastNumStr))), inputStr)) {
            // With two operators at the end, such as "5×-", the sign is dropped and the new
            // operator is not added, giving "5×".
            if (isNonNumericChar(lastNumStr.charAt(StringsKt.getLastIndex(lastNumStr) - 1))) {
               output = lastNumStr.substring(0, StringsKt.getLastIndex(lastNumStr));
            } else {
               output = lastNumStr.substring(0, StringsKt.getLastIndex(lastNumStr));
               output = output + inputStr;
            }

            return output;
         } else {
            return lastNumStr + inputStr;
         }
      } else if (lastNumStr.length() == 1) {
         return isNonNumericChar(lastNumStr.charAt(0)) ? "" : lastNumStr + inputStr;
      } else {
         return TextUtils.equals(inputStr, "-") ? inputStr : "";
      }
   }

   public static final CharSequence removeCommas(CharSequence str) {
      if (TextUtils.isEmpty(str)) {
         return str;
      } else {
         return (new Regex(",")).replace(str, "");
      }
   }

   /**
    * Splits the line into numeric runs, formats each with addThousandsSeparators and copies the
    * operators between them: "1234+5678" becomes "1,234+5,678". Input of three characters or fewer
    * is returned unchanged.
    */
   public static final CharSequence addSeparators(CharSequence inputText) {
      if (TextUtils.isEmpty(inputText)) {
         return "";
      }
      if (inputText.length() <= 3) {
         return inputText;
      }
      SpannableStringBuilder formattedText = new SpannableStringBuilder();
      boolean lastTag = false;
      String numStr = "";

      for (int i = 0; i < inputText.length(); ++i) {
         if (!isNonNumericChar(inputText.charAt(i))) {
            char digit = inputText.charAt(i);
            numStr = numStr + digit;
            // The last run has no operator after it, so it is flushed here.
            if (i == StringsKt.getLastIndex(inputText)) {
               formattedText.append(addThousandsSeparators(numStr));
            }

            lastTag = true;
         } else {
            if (lastTag && !TextUtils.isEmpty(numStr)) {
               formattedText.append(addThousandsSeparators(numStr));
            }
            formattedText.append(inputText.charAt(i));
            numStr = "";
            lastTag = false;
         }
      }

      return formattedText.toString();
   }
}
