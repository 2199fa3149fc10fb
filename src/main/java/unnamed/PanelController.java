/*
 * Runs one calculator keypad over an ArithmeticEditText. Each id in KEYS gets this controller as
 * its click listener. onClick reads the display text without separators and edits it through
 * NumberFormatUtils, then redisplays the text with separators. destroy detaches those listeners
 * and the display's auto-fit watcher.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivevel.calculator.db.history.HistoryManager;
import com.brivevel.calculator.widget.ArithmeticEditText;
import com.laughland.android.calculator.R;

/**
 * The calculator panel: inflates the given layout into the parent and wires its display (et_input)
 * and keys through the NumberFormatUtils rules. On = it shows the formatted result and adds
 * "expression=result" to history. The home screen and the floating window both use it.
 */
public final class PanelController implements View.OnClickListener {
    /**
     * The first fifteen ids match INPUTS by index. The last three (clear, all clear and equal)
     * have no input text and are handled by id in onClick.
     */
    private static final int[] KEYS = {R.id.ib_zero, R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four,
            R.id.ib_five, R.id.ib_six, R.id.ib_seven, R.id.ib_eight, R.id.ib_nine, R.id.ib_point,
            R.id.ib_plus, R.id.ib_minus, R.id.ib_multiply, R.id.ib_divide, R.id.ib_clear,
            R.id.ib_all_clear, R.id.ib_equal};
    private static final String[] INPUTS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".",
            "+", "-", "×", "÷"};

    public final View view;
    private final Context context;
    private final ArithmeticEditText input;

    public PanelController(Context context, int layoutId, ViewGroup parent) {
        this.context = context;
        // The view is attached only when a parent is given. With a null parent it comes back
        // unattached.
        this.view = LayoutInflater.from(context).inflate(layoutId, parent, parent != null);
        this.input = view.findViewById(R.id.et_input);
        for (int key : KEYS) {
            view.findViewById(key).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every key edits this raw text, not the separated text on screen.
        String text = input.getTextWithoutSeparator().toString();
        if (id == R.id.ib_all_clear) {
            input.clearAll();
        } else if (id == R.id.ib_clear) {
            // Drops the last character, so "12+" becomes "12". Empty text stays empty.
            show(text.isEmpty() ? "" : text.substring(0, text.length() - 1));
        } else if (id == R.id.ib_equal) {
            String result = CalculatorFormatter.formatResult(text, true, context);
            // An empty result leaves the display and the history unchanged.
            if (!result.isEmpty()) {
                // The result goes on the upper line, leaving the typed expression in place.
                input.setUpperText(NumberFormatUtils.addSeparators(result).toString());
                // A record is added only when containsNonNumeric accepts the text, and it is
                // stored as, for example, "2+3=" followed by the result.
                if (NumberFormatUtils.containsNonNumeric(text)) {
                    HistoryManager.companion.getInstance().addRecord(text + "=" + result);
                }
            }
        } else {
            // The loop stops at INPUTS.length, so clear, all clear and equal never match here.
            for (int i = 0; i < INPUTS.length; i++) {
                if (KEYS[i] == id) {
                    type(text, INPUTS[i]);
                }
            }
        }
    }

    private void type(String text, String key) {
        if (NumberFormatUtils.isDigits(key) || key.equals(".")) {
            // Once a result is on the upper line, a digit or point starts a new number instead of
            // extending the old one.
            if (input.isUpperTextSet()) {
                text = "";
            }
            // A point is refused unless isCompleteNumber accepts the current text.
            if (key.equals(".") && !NumberFormatUtils.isCompleteNumber(text)) {
                return;
            }
            if (NumberFormatUtils.canAppendDigit(text, key)) {
                // A point is appended as is, while digits go through appendInput.
                show(key.equals(".") ? text + key : NumberFormatUtils.appendInput(text, key));
            }
        } else {
            // Operators continue the shown expression even after a result, because the text is not
            // reset for them.
            show(NumberFormatUtils.appendOperator(text, key));
        }
    }

    private void show(String expression) {
        // Every edit also clears the upper result line.
        input.setTextAndClearUpperText(NumberFormatUtils.addSeparators(expression).toString());
    }

    /** Ends what the panel shows. */
    public void close() {
        input.clearAll();
    }

    /** Lets go of the panel's listeners. */
    public void destroy() {
        // Should be called once, when the panel's view is no longer used. After that, keys and
        // text changes are no longer handled.
        input.removeAutoFitWatcher();
        for (int key : KEYS) {
            view.findViewById(key).setOnClickListener(null);
        }
    }
}
