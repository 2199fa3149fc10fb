/*
 * Provides an EditText whose text size shrinks and grows to fit its width, with a screen-reader
 * description that spells out operator symbols. The constructor reads an optional description
 * prefix from a styled attribute and loads the operator words and the font. onFinishInflate then
 * records the default size and descent and attaches autoFitWatcher, so autoFitText runs after
 * every text change as well as on every layout. onTouchEvent asks the parent not to intercept
 * touches once the text is wider than the field.
 */
package com.brivevel.calculator.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.umeng.union.R;

public class CalculatorTextView extends EditText {
    /**
     * This is a single-entry attribute array, so index 0 in the constructor refers to R.attr.name.
     */
    public static final int[] styleableAttrs = {R.attr.name};

    public String plusText;
    public String minusText;
    public String bracketsText;
    public String squareRootText;
    public String powerText;
    public String multiplyText;

    /**
     * Both are captured in onFinishInflate: the size to restore and grow back towards, and the
     * font descent at that size, used to compute bottom padding; both are 0 before inflation
     * finishes.
     */
    public float defaultTextSize;
    public float descent;

    public String contentDescriptionPrefix;

    public CalculatorTextView(Context context) {
        this(context, null);
    }

    public CalculatorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The cursor starts hidden, and autoFitText hides it again whenever the text is empty.
        super.setCursorVisible(false);

        TypedArray attributes = context.obtainStyledAttributes(attrs, styleableAttrs);
        // Null when the attribute is absent; the accessibility handler turns a null or empty
        // prefix into an empty string.
        contentDescriptionPrefix = attributes.getString(0);
        attributes.recycle();

        initResources(context);

    }

    /**
     * The available width maxLen is the view width minus compound padding and a further 40 px, so
     * with a width of 0 before layout any non-empty text counts as overflowing. Sizes are in
     * pixels and change 1 px per step.
     */
    public void autoFitText() {
        if (!TextUtils.isEmpty(getText())) {

            float len = getPaint().measureText(getText().toString());

            float maxLen = getWidth() - getCompoundPaddingLeft() -
                    getCompoundPaddingRight() - 40;

            // Shrinks while the text is too wide and the size is above 40 px, so it stops at 40 px
            // even if the text still overflows; at 60 px, a string that first fits at 52 px ends
            // at 52 px after 8 steps.
            if (len > maxLen && getTextSize() > 40) {
                while (getPaint().measureText(getText().toString()) > maxLen
                        && getTextSize() > 40) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
                    // Bottom padding becomes the recorded default descent minus the current
                    // descent, so smaller text gains bottom padding equal to the descent it lost.
                    setPadding(getPaddingLeft(), getPaddingTop(),
                            getPaddingRight(), (int) (descent
                                    - getPaint().getFontMetrics().descent));
                }
            } else if (len < maxLen && getTextSize() < defaultTextSize) {

                while (getPaint().measureText(getText().toString()) < maxLen
                        && getTextSize() < defaultTextSize) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 1);
                    setPadding(getPaddingLeft(), getPaddingTop(),
                            getPaddingRight(), (int) (descent
                                    - getPaint().getFontMetrics().descent));
                }
                if (getPaint().measureText(getText().toString()) > maxLen) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
                    setPadding(getPaddingLeft(), getPaddingTop(),
                            getPaddingRight(), (int) (descent
                                    - getPaint().getFontMetrics().descent));
                }
            }
        } else {

            // Empty text resets to the default size, and the padding formula then yields 0
            // whenever the font metrics match those recorded at inflation.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    (int) (descent - getPaint().getFontMetrics().descent));
            setCursorVisible(false);
        }
    }

    public final void initResources(Context context) {
        Resources res = context.getResources();
        plusText = res.getString(com.laughland.android.calculator.R.string.plus_btn_text);
        minusText = res.getString(com.laughland.android.calculator.R.string.minus_btn_text);
        bracketsText = res.getString(com.laughland.android.calculator.R.string.brackets_btn_text);
        squareRootText = res.getString(com.laughland.android.calculator.R.string.square_root_btn_text);
        powerText = res.getString(com.laughland.android.calculator.R.string.n_time_replace_text);
        multiplyText = res.getString(com.laughland.android.calculator.R.string.multiply_btn_text);

        // A missing font resource is ignored and the view keeps its default typeface.
        try {
            super.setTypeface(ResourcesCompat.getFont(context,
                    com.laughland.android.calculator.R.font.zcoolqingkehuangyou));
        } catch (Resources.NotFoundException e) {
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * While the view is enabled, this refits after every edit and moves the cursor to the end of
     * non-empty text; a disabled view skips both.
     */
    public final TextWatcher autoFitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isEnabled()) {
                autoFitText();
                if (s.length() > 0) {
                    setSelection(s.length());
                }
            }
        }
    };

    /**
     * After removal, edits no longer refit the text, though onLayout still calls autoFitText.
     */
    public void removeAutoFitWatcher() {
        removeTextChangedListener(autoFitWatcher);
    }

    /**
     * Never returns null; missing text gives an empty string.
     */
    public String getTextString() {
        if (getText() == null) {
            return "";
        }
        return getText().toString();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The default size and descent are read before the watcher is added, so the first refit
        // already has them to measure against.
        defaultTextSize = getTextSize();
        descent = getPaint().getFontMetrics().descent;

        addTextChangedListener(autoFitWatcher);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Only hover-enter events rebuild the content description, as the prefix followed by the
        // text with each symbol replaced by its word. The symbols are "+", the minus sign U+2212,
        // both parentheses (which share bracketsText), the radical U+221A, "^" and the
        // multiplication sign U+00D7, so "2×3" becomes the prefix, "2", multiplyText and "3".
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            if (TextUtils.isEmpty(contentDescriptionPrefix)) {
                contentDescriptionPrefix = "";
            }
            String currentValue = getText() == null ? "" : getText().toString();
            if (!TextUtils.isEmpty(currentValue)) {
                currentValue = currentValue.replaceAll("\\+", plusText);
                currentValue = currentValue.replaceAll("\\u2212", minusText);
                currentValue = currentValue.replaceAll("\\(", bracketsText);
                currentValue = currentValue.replaceAll("\\)", bracketsText);
                currentValue = currentValue.replaceAll("\\u221a", squareRootText);
                currentValue = currentValue.replaceAll("\\^", powerText);
                currentValue = currentValue.replaceAll("\\u00d7", multiplyText);
            } else {
                currentValue = "";
            }
            setContentDescription(contentDescriptionPrefix + currentValue);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        // Clears the class name, text, checked state and package name from the node after the
        // default fill-in.
        info.setClassName(null);
        info.setText(null);
        info.setChecked(false);
        info.setPackageName(null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Refits after every layout, since the available width is known only once the view has
        // been laid out.
        super.onLayout(changed, left, top, right, bottom);
        autoFitText();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        CharSequence text = getText();
        if (text != null) {
            float text_len = getPaint().measureText(text, 0, text.length());
            int radical_pre_offset = 0;
            if (!TextUtils.isEmpty(text.toString())) {

                // Text that holds a radical reduces the available width by a further 100 px, so it
                // counts as overflowing sooner.
                radical_pre_offset = text.toString().indexOf('√') != -1 ? 100 : 0;
            }

            // When the text is wider than the field, the parent chain is asked not to intercept
            // this gesture, leaving the drag to the field; the event still goes on to the default
            // EditText handling.
            if (text_len >
                    (getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight() - radical_pre_offset) && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }
}
