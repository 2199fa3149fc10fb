/*
 * Drives the calculator's main screen through its key buttons under Robolectric, then checks the
 * input field's text, the saved history and the field's text size. Each test starts with the
 * history emptied and a new MainActivity. The type helper maps each character of a string to a
 * button, clicks the buttons in order and returns what the field shows. The activity lives for the
 * whole test, so each type call carries on from the display the previous call left, and "C" resets
 * it between cases.
 */
package com.brivevel.calculator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brivevel.calculator.db.history.HistoryManager;
import com.laughland.android.calculator.R;

import java.util.Map;

import org.greenrobot.greendao.query.LazyList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.HistoryRecord;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    /**
     * Each test character maps to one button, with '<' deleting one character and 'C' clearing
     * everything. A character missing from this map makes KEYS.get return null, and unboxing that
     * null throws, so test strings may use only these keys.
     */
    private static final Map<Character, Integer> KEYS = Map.ofEntries(
            Map.entry('0', R.id.ib_zero), Map.entry('1', R.id.ib_one), Map.entry('2', R.id.ib_two),
            Map.entry('3', R.id.ib_three), Map.entry('4', R.id.ib_four), Map.entry('5', R.id.ib_five),
            Map.entry('6', R.id.ib_six), Map.entry('7', R.id.ib_seven), Map.entry('8', R.id.ib_eight),
            Map.entry('9', R.id.ib_nine), Map.entry('.', R.id.ib_point), Map.entry('+', R.id.ib_plus),
            Map.entry('-', R.id.ib_minus), Map.entry('×', R.id.ib_multiply), Map.entry('÷', R.id.ib_divide),
            Map.entry('<', R.id.ib_clear), Map.entry('C', R.id.ib_all_clear), Map.entry('=', R.id.ib_equal));

    private MainActivity activity;

    @Before
    public void open() {
        // The history singleton outlives the activity, so it is emptied before the activity
        // starts; this lets the history test count only its own record.
        HistoryManager.companion.getInstance().clear();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private String type(String keys) {
        for (char key : keys.toCharArray()) {
            activity.findViewById(KEYS.get(key)).performClick();
        }
        return ((TextView) activity.findViewById(R.id.et_input)).getText().toString();
    }

    @Test
    public void calculatesAndKeepsTheCalculationInHistory() throws InterruptedException {
        // The display groups digits ("1,234+5"), while the stored expression checked below has no
        // separators.
        assertEquals("1,234+5", type("1234+5"));
        assertEquals("1,239", type("="));
        // loadHistory leaves out the records of the current millisecond.
        Thread.sleep(2);
        LazyList<HistoryRecord> records = HistoryManager.companion.getInstance().loadHistory();
        assertEquals(1, records.size());
        assertEquals("1234+5=1239", records.get(0).getExpression());
        // The LazyList keeps its query results open until closed, so it is closed once the
        // assertions are done.
        records.close();
    }

    @Test
    public void resultsAndOperators() {
        assertEquals(activity.getString(R.string.zero_divisor_error), type("7÷0="));
        assertEquals("10", type("C2.5×4="));
        // A second operator replaces the first ("+" becomes "×"), but a '-' typed after '×' is
        // kept as a sign, so the following "2=" computes 6×-2 = -12.
        assertEquals("6×", type("C6+×"));
        assertEquals("6×-", type("-"));
        assertEquals("-12", type("2="));
        // A digit typed right after a result starts a new number rather than being appended to
        // "-12".
        assertEquals("3", type("3"));
        assertEquals("0.", type("C0."));
        // Carries on from "0.", so this evaluates 0.1+0.2 and shows the rounded "0.3".
        assertEquals("0.3", type("1+0.2="));
        // 5000×2000 = 10,000,000 is shown as "1.0e7", and that result still works as an operand:
        // adding 1 gives 10,000,001, shown as "1.0000001e7".
        assertEquals("1.0e7", type("5000×2000="));
        assertEquals("1.0000001e7", type("+1="));
    }

    @Test
    public void inputLimitsAndClearing() {
        // Sixteen digits are typed but only fifteen are kept; the last '6' is refused.
        assertEquals("123,456,789,012,345", type("1234567890123456"));
        // Eleven fraction digits are typed and the last '9' is refused, which caps the fraction at
        // ten digits.
        assertEquals("1.0123456789", type("C1.01234567899"));
        assertEquals("1.012345678", type("<"));
        // All-clear leaves an empty field, not "0".
        assertEquals("", type("C"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongNumberShrinksTheDisplay() {
        TextView input = activity.findViewById(R.id.et_input);
        float full = input.getTextSize();
        type("123456789012345+123456789012345");
        // The text size is read after a measure and layout pass at exactly 480 px wide, with the
        // height capped at 200 px.
        input.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        input.layout(0, 0, 480, input.getMeasuredHeight());
        assertTrue(input.getTextSize() < full);
        type("C");
        // Clearing the long expression brings the size back to its starting value, within 0.01.
        assertEquals(full, input.getTextSize(), 0.01f);
    }
}
