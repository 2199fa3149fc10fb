/*
 * Extends the auto-fitting calculator field with a remembered upper text. setUpperText shows a
 * string, records it and sets upperTextSet to true, while clearAll and setTextAndClearUpperText
 * replace the shown text and reset upperText to empty and the flag to false.
 */
package com.brivevel.calculator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.NumberFormatUtils;

public class ArithmeticEditText extends CalculatorTextView {
    public String upperText = "";
    public boolean upperTextSet = false;

    public ArithmeticEditText(Context context) {
        this(context, null);
    }

    public ArithmeticEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArithmeticEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void clearAll() {
        this.setText("");
        upperTextSet = false;
        upperText = "";
    }

    public boolean isUpperTextSet() {
        return upperTextSet;
    }

    /**
     * Returns the displayed text with commas removed by NumberFormatUtils.removeCommas.
     */
    public CharSequence getTextWithoutSeparator() {
        return NumberFormatUtils.removeCommas(getText());
    }

    public String getUpperText() {
        return upperText;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Returning false from onCreateActionMode cancels the selection action mode, so a
        // long-press selection opens no copy or paste menu.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void setTextAndClearUpperText(String text) {
        setText(text);
        upperTextSet = false;
        upperText = "";
    }

    public void setUpperText(String text) {
        setText(text);
        upperText = text;
        upperTextSet = true;
    }
}
