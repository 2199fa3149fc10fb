/*
 * Exercises the suggestion screen, opened through SuggestActivity.launcher and filled in through
 * its suggestion field, contact field and submit button. A valid submit should log an analytics
 * event under the "MobclickAgent" tag, show a thank-you toast and finish the activity. The tests
 * also check the coloured character counter, the 100-character cap on pasted text, and that an
 * empty submit only shows a hint.
 */
package com.brivevel.calculator.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivevel.calculator.AppLauncher;
import com.laughland.android.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {
    private SuggestActivity activity;

    @Before
    public void open() {
        // Robolectric records the started intent instead of creating the activity, so the intent
        // is taken from the shadow application and AppLauncher.follow turns it into the activity
        // instance.
        SuggestActivity.launcher.start(RuntimeEnvironment.getApplication());
        activity = (SuggestActivity) AppLauncher.follow(
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Both fields are set before the click, so the submit handler reads whatever they hold at that
     * moment.
     */
    private void submit(String suggestion, String contact) {
        ((EditText) activity.findViewById(R.id.et_suggestion)).setText(suggestion);
        ((EditText) activity.findViewById(R.id.et_contact_way)).setText(contact);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void submittingReportsTheSuggestionWithItsContact() {
        submit("hi", "abc");
        // The logged event is "event_14", and its message joins the contact and the suggestion
        // with an underscore: "abc" + "_" + "hi".
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(log -> log.msg.equals("event_14 {message=abc_hi}")));
        // This toast's text is read from its view, which is cast to a TextView.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.toast_tips), toast.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCounterColoursItsDigits() {
        EditText input = activity.findViewById(R.id.et_suggestion);
        TextView counter = activity.findViewById(R.id.tv_count);
        input.setText("abc");
        Spanned count = (Spanned) counter.getText();
        // The counter reads "length/100".
        assertEquals("3/100", count.toString());
        ForegroundColorSpan span = count.getSpans(0, count.length(), ForegroundColorSpan.class)[0];
        assertEquals(ContextCompat.getColor(activity, R.color.color_6188DF), span.getForegroundColor());
        // The coloured span ends at 1, so it covers only the "3" and leaves "/100" in its default
        // colour.
        assertEquals(1, count.getSpanEnd(span));
        input.setText("");
        count = (Spanned) counter.getText();
        // With empty input the count is drawn in color_B2B2B2 instead of color_6188DF.
        assertEquals(ContextCompat.getColor(activity, R.color.color_B2B2B2),
                count.getSpans(0, count.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void pastingPastTheLimitKeepsTheFirstHundred() {
        EditText input = activity.findViewById(R.id.et_suggestion);
        // All 103 characters are inserted in one edit, as a paste would do; the text is cut to the
        // first 100, the cursor sits at the end and a limit toast appears.
        input.getText().replace(0, 0, "x".repeat(103));
        assertEquals(100, input.getText().length());
        assertEquals(100, input.getSelectionEnd());
        assertEquals(activity.getString(R.string.suggestion_limit_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptySubmitOnlyHints() {
        // With an empty suggestion the activity shows a hint, stays open and logs nothing under
        // the analytics tag, even though a contact is given.
        submit("", "abc");
        assertEquals(activity.getString(R.string.empty_suggestion), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());
        // The return button closes the screen without submitting.
        activity.findViewById(R.id.return_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
