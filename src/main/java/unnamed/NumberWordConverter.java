/*
 * Turns a number string into word tokens, counting places in groups of four: ten, hundred and
 * thousand, then tenthousand and hundredmillion. toWords walks the integer digits, asking
 * shouldSayDigit whether to say each digit and shouldSayPlaceUnit whether to follow it with
 * addPlaceUnit's unit. It then emits point and reads each fraction digit plainly. A caller must
 * copy the result before the next call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NumberWordConverter {
    public static final List<String> words = new ArrayList();

    /**
     * digitCount is the digit count from this position to the end: 2-4 give ten/hundred/thousand, 5
     * tenthousand, 6-8 repeat ten/hundred/thousand, 9 hundredmillion, 10-12 repeat again; 1 and
     * above 12 add nothing.
     */
    public static final void addPlaceUnit(int digitCount, List<String> list) {
        Objects.requireNonNull(list);
        switch (digitCount) {
            case 2:
                list.add("ten");
                return;
            case 3:
                list.add("hundred");
                return;
            case 4:
                list.add("thousand");
                return;
            case 5:
                list.add("tenthousand");
                return;
            case 6:
                list.add("ten");
                return;
            case 7:
                list.add("hundred");
                return;
            case 8:
                list.add("thousand");
                return;
            case 9:
                list.add("hundredmillion");
                return;
            case 10:
                list.add("ten");
                return;
            case 11:
                list.add("hundred");
                return;
            case 12:
                list.add("thousand");
                return;
            default:
                return;
        }
    }

    /**
     * Nonzero digits always get their place unit. A zero gets one only at the tenthousand
     * position, and not when the number has 9+ digits and the three digits before it are all zero:
     * for "100000000", position 4 yields false, so no "tenthousand".
     */
    public static final boolean shouldSayPlaceUnit(String interested, int position, String num) {
        Objects.requireNonNull(interested);
        Objects.requireNonNull(num);
        int length = num.length();
        // A zero needs two things: it must sit at the tenthousand position, and, in a number of 9
        // or more digits, the three digits before it must not all be zero. charAt(position - 3)
        // stays in range because that clause is reached only with length 9 or more, so position =
        // length - 5 is at least 4. Example: in "10000000" the zero at position 3 is 5 places from
        // the end and length is 8, so tenthousand is said.
        return (!Intrinsics.areEqual(interested, "0") || length - position == 5) && (!Intrinsics.areEqual(interested, "0") || length < 9 || length - position != 5 || num.charAt(position - 1) != '0' || num.charAt(position - 2) != '0' || num.charAt(position - 3) != '0');
    }

    /**
     * isFraction marks fraction digits, which are always spoken. A zero is silent when it is the last of
     * several digits, at the tenthousand position, or followed by another zero: "105" says its
     * zero, "100" says neither zero.
     */
    public static final boolean shouldSayDigit(String interested, int position, String num, boolean isFraction) {
        Objects.requireNonNull(interested);
        Objects.requireNonNull(num);
        int length = num.length();
        // nextDigit is null only for the last digit, where position + 2 <= length fails.
        String nextDigit = position + 2 <= length ? String.valueOf(num.charAt(position + 1)) : null;
        if (isFraction) {
            return true;
        }
        // A lone "0" is still spoken, since length > 1 is false for it.
        if (Intrinsics.areEqual(interested, "0") && position == length - 1 && length > 1) {
            return false;
        }
        // A zero at the tenthousand position is never spoken as zero; only the unit that
        // shouldSayPlaceUnit may allow stands for it.
        if (Intrinsics.areEqual(interested, "0") && length - position == 5) {
            return false;
        }
        if (Intrinsics.areEqual(interested, "0") && nextDigit != null && Intrinsics.areEqual(nextDigit, "0")) {
            return false;
        }
        return true;
    }

    public static final void addDigitWord(String interested, List<String> list) {
        Objects.requireNonNull(interested);
        Objects.requireNonNull(list);
        // Switches on hashCode and then confirms with equals. Multi-character or unlisted input,
        // including ".", adds nothing; toWords adds point through addPointOrSign.
        switch (interested.hashCode()) {
            case 45:
                if (interested.equals("-")) {
                    list.add("minussign");
                    return;
                }
                return;
            case 48:
                if (interested.equals("0")) {
                    list.add("zero");
                    return;
                }
                return;
            case 49:
                if (interested.equals("1")) {
                    list.add("one");
                    return;
                }
                return;
            case 50:
                if (interested.equals("2")) {
                    list.add("two");
                    return;
                }
                return;
            case 51:
                if (interested.equals("3")) {
                    list.add("three");
                    return;
                }
                return;
            case 52:
                if (interested.equals("4")) {
                    list.add("four");
                    return;
                }
                return;
            case 53:
                if (interested.equals("5")) {
                    list.add("five");
                    return;
                }
                return;
            case 54:
                if (interested.equals("6")) {
                    list.add("six");
                    return;
                }
                return;
            case 55:
                if (interested.equals("7")) {
                    list.add("seven");
                    return;
                }
                return;
            case 56:
                if (interested.equals("8")) {
                    list.add("eight");
                    return;
                }
                return;
            case 57:
                if (interested.equals("9")) {
                    list.add("nine");
                    return;
                }
                return;
            case 101:
                if (interested.equals("e")) {
                    list.add("e");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final void addPointOrSign(String interested, List<String> list) {
        Objects.requireNonNull(interested);
        Objects.requireNonNull(list);
        // Any string other than "." or "-" adds nothing.
        if (Intrinsics.areEqual(interested, ".")) {
            list.add("point");
        } else if (Intrinsics.areEqual(interested, "-")) {
            list.add("minussign");
        }
    }

    // Splits a number string into spoken word tokens; the returned list is shared and cleared on each call.
    public static final List<String> toWords(String interested) {
        String digits;
        boolean hasPoint;
        int pointIndex;
        Objects.requireNonNull(interested);
        List<String> list = words;
        list.clear();
        int index = 0;
        // pointIndex is found in the original string, so a leading minus puts it one place too far
        // into digits; the block below corrects it.
        if (StringSearchKt.contains(interested, ".", false, 2, null)) {
            hasPoint = true;
            pointIndex = StringSearchKt.indexOf(interested, ".", 0, false, 6, null);
            digits = interested;
        } else {
            digits = interested;
            hasPoint = false;
            pointIndex = -1;
        }
        if (StringUtils.startsWith(interested, "-", false, 2, null)) {
            // This also runs when there is no point, leaving -2, but pointIndex is read only when
            // hasPoint is true.
            pointIndex--;
            addPointOrSign("-", words);
            // The sign token comes before any digit, and the minus is stripped so that positions
            // count from the first digit.
            digits = interested.substring(1, interested.length());
        }
        if (hasPoint) {
            // Example "-12.05" gives minussign, one, ten, two, point, zero, five. A trailing point
            // such as "12." leaves an empty fractionPart, so only point follows the integer words.
            String integerPart = digits.substring(0, pointIndex);
            String fractionPart = digits.substring(pointIndex + 1, digits.length());
            int length = integerPart.length();
            for (int position = 0; position < length; position++) {
                String digit = String.valueOf(integerPart.charAt(position));
                if (shouldSayDigit(digit, position, integerPart, false)) {
                    addDigitWord(digit, words);
                }
                if (shouldSayPlaceUnit(digit, position, integerPart)) {
                    addPlaceUnit(integerPart.length() - position, words);
                }
            }
            addPointOrSign(".", words);
            int length2 = fractionPart.length();
            // Fraction digits get no place units. index is still 0 here because the integer loop
            // counts with position instead.
            while (index < length2) {
                String digit = String.valueOf(fractionPart.charAt(index));
                if (shouldSayDigit(digit, index, fractionPart, true)) {
                    addDigitWord(digit, words);
                }
                index++;
            }
        } else {
            // Example "20500": the 2 gets tenthousand, the first zero is spoken because a 5
            // follows, the 5 gets hundred, and the last two zeros are silent. The result is two
            // tenthousand zero five hundred.
            int length3 = digits.length();
            while (index < length3) {
                if (shouldSayDigit(String.valueOf(digits.charAt(index)), index, digits, false)) {
                    addDigitWord(String.valueOf(digits.charAt(index)), words);
                }
                if (shouldSayPlaceUnit(String.valueOf(digits.charAt(index)), index, digits)) {
                    addPlaceUnit(digits.length() - index, words);
                }
                index++;
            }
        }
        return words;
    }
}
