/*
 * Checks the calculator's arithmetic layers. ExpressionEvaluator turns an expression into a raw
 * double string or "error", and CalculatorFormatter.formatResult turns the same kind of input into
 * display text. NumberFormatUtils handles the rules for typing digits and operators, plus grouping
 * separators. NumberWordConverter turns a number into a list of word keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.laughland.android.calculator.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculationRulesTest {
    /**
     * Returns Java's double text, such as "14.0" or "1.5E10", or the string "error".
     */
    private static String evaluate(String expression) {
        return ExpressionEvaluator.getInstance().evaluate(expression);
    }

    private static String format(String expression) {
        return CalculatorFormatter.formatResult(expression, true, RuntimeEnvironment.getApplication());
    }

    @Test
    public void evaluatorFollowsPrecedenceAndItsOperators() {
        assertEquals("14.0", evaluate("2+3×4"));
        assertEquals("1.5", evaluate("6÷4"));
        assertEquals("20.0", evaluate("(2+3)×4"));
        assertEquals("-3.0", evaluate("-5+2"));
        assertEquals("-1.0", evaluate("2\u22123"));
        // A unary minus is accepted after '×' and in front of a parenthesis: 5×-(-2) = 10.
        assertEquals("10.0", evaluate("5×-(-2)"));
        assertEquals("3.0", evaluate("√9"));
        // 2^3^2 = 2^9 = 512, so '^' groups from the right. -2^2 = -4 shows that unary minus binds
        // more loosely than '^'.
        assertEquals("512.0", evaluate("2^3^2"));
        assertEquals("-4.0", evaluate("-2^2"));
        assertEquals("1.5E10", evaluate("1.5e10"));
        assertEquals("2.0E-5", evaluate("4e-5÷2"));
        // The raw evaluator gives "Infinity" here, while formatResult below turns division by zero
        // into the error message and 1e308×10 overflow into "∞".
        assertEquals("Infinity", evaluate("1÷0"));
        assertEquals("error", evaluate("2×(3"));
        assertEquals("error", evaluate("1.2.3"));
        assertEquals("error", evaluate("3+"));
    }

    @Test
    public void formatResultTrimsAndRounds() {
        Context app = RuntimeEnvironment.getApplication();
        // Trailing operators are dropped before evaluating, so "12+×" gives "12".
        assertEquals("12", format("12+×"));
        assertEquals(app.getString(R.string.zero_divisor_error), format("5÷0"));
        assertEquals("∞", format("1e308×10"));
        assertEquals("2.5", format("10÷4"));
        // Results are rounded to ten decimal places. Negative zero shows as "0", and 1e20 shows as
        // "1.0e20".
        assertEquals("0.3333333333", format("1÷3"));
        assertEquals("0.3", format("0.1+0.2"));
        assertEquals("0", format("-0×1"));
        assertEquals("1.0e20", format("1e10×1e10"));
        assertEquals("", format(""));
    }

    @Test
    public void numberInputRules() {
        // A lone leading "0" is replaced by the next digit, both at the start and after an
        // operator.
        assertEquals("5", NumberFormatUtils.appendInput("0", "5"));
        assertEquals("12+5", NumberFormatUtils.appendInput("12+0", "5"));
        assertEquals("12+", NumberFormatUtils.appendOperator("12", "+"));
        // An operator normally replaces the previous operator, but '-' is kept after '×' and after
        // 'e' as a sign. On empty input only '-' is accepted.
        assertEquals("12×", NumberFormatUtils.appendOperator("12+", "×"));
        assertEquals("12×-", NumberFormatUtils.appendOperator("12×", "-"));
        assertEquals("1e-", NumberFormatUtils.appendOperator("1e", "-"));
        assertEquals("1.0e7+", NumberFormatUtils.appendOperator("1.0e7", "+"));
        assertEquals("-", NumberFormatUtils.appendOperator("", "-"));
        assertEquals("", NumberFormatUtils.appendOperator("", "+"));
        // The integer part stops at 15 digits and the fraction at 10, but an operator can always
        // follow.
        assertFalse(NumberFormatUtils.canAppendDigit("123456789012345", "6"));
        assertTrue(NumberFormatUtils.canAppendDigit("123456789012345", "+"));
        assertFalse(NumberFormatUtils.canAppendDigit("1.0123456789", "1"));
        assertTrue(NumberFormatUtils.canAppendDigit("1.012345678", "1"));
        // The last number in "12+0" is only a zero, so it has no significant digits.
        assertFalse(NumberFormatUtils.hasSignificantDigits("12+0"));
        assertTrue(NumberFormatUtils.hasSignificantDigits("1.0"));
        assertTrue(NumberFormatUtils.isCompleteNumber("3+12"));
        assertFalse(NumberFormatUtils.isCompleteNumber("3+1.2"));
        assertFalse(NumberFormatUtils.isCompleteNumber("1e-5"));
        assertEquals("1,234+5,678.125", NumberFormatUtils.addSeparators("1234+5678.125"));
        // The sign stays in front of the groups, and "-123,456" gets no leading comma.
        assertEquals("-1,234", NumberFormatUtils.addThousandsSeparators("-1234"));
        assertEquals("-123,456", NumberFormatUtils.addThousandsSeparators("-123456"));
        assertEquals("1234", NumberFormatUtils.removeCommas("1,234").toString());
    }

    @Test
    public void wordsNameEachPlace() {
        // Digits are spoken with place words in between: 12 becomes "one", "ten", "two". One
        // hundred million gives only "hundredmillion", without "tenthousand", and 1005 says "zero"
        // once for its run of zeros.
        assertEquals(List.of("minussign", "one", "ten", "two", "point", "five"), NumberWordConverter.toWords("-12.5"));
        List<String> hundredMillion = NumberWordConverter.toWords("100000000");
        assertFalse(hundredMillion.contains("tenthousand"));
        assertEquals(List.of("one", "hundredmillion"), hundredMillion);
        assertEquals(List.of("one", "thousand", "zero", "five"), NumberWordConverter.toWords("1005"));
    }
}
