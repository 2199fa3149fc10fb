/*
 * Shows a feedback screen where the user types a suggestion of up to 100 characters and an
 * optional contact, then sends both as an analytics event. onCreate sets the layout and calls
 * initViews. initViews wires the return and submit buttons to onClick and attaches a watcher to
 * the suggestion field that redraws the length counter and trims input that is too long. On
 * submit, onClick rejects empty text; otherwise it passes both fields to reportSuggestion, shows a
 * custom toast and closes the activity. The nested Launcher starts the screen from any Context.
 */
package com.brivevel.calculator.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brivevel.calculator.base.BaseActivity;
import com.laughland.android.calculator.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.StringSearchKt;

public final class SuggestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared entry point for starting this screen, built through the marker constructor, which
     * only delegates to the no-argument one.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * The suggestion, contact and counter views stay null until initViews runs from onCreate, so
     * every read of them checks for null.
     */
    public EditText suggestionInput;

    public EditText contactInput;

    public TextView countView;


    /**
     * These static accessors let the anonymous TextWatcher in initViews reach the activity's
     * application context and views.
     */
    public static final Context appContextOf(SuggestActivity activity) {
        return activity.getApplicationContext();
    }

    public static final EditText getSuggestionInput(SuggestActivity activity) {
        return activity.suggestionInput;
    }

    public static final TextView getCountView(SuggestActivity activity) {
        return activity.countView;
    }

    /**
     * Needs the layout set by onCreate first, because every findViewById here looks up views
     * inside it.
     */
    private final void initViews() {
        View returnBtn = super.findViewById(R.id.return_btn);
        returnBtn.setOnClickListener(this);

        TextView title = super.findViewById(R.id.nav_title);
        title.setText(super.getText(R.string.message_board));

        View submitBtn = super.findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this);

        this.suggestionInput = super.findViewById(R.id.et_suggestion);
        this.contactInput = super.findViewById(R.id.et_contact_way);
        this.countView = super.findViewById(com.umeng.union.R.id.tv_count);
        EditText editText = this.suggestionInput;
        if (editText != null) {

            editText.addTextChangedListener(new TextWatcher() {

                // Holds the CharSequence passed to beforeTextChanged, which afterTextChanged reads
                // to decide whether to trim.
                private CharSequence previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousText = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter uses one colour while the field holds text and another when it
                    // is empty.
                    int color;
                    if (s.toString().length() > 0)
                        color = R.color.color_6188DF;
                    else
                        color = R.color.color_B2B2B2;

                    // Builds a label such as "7/100" and colours only the part before the slash:
                    // for 7 characters the slash is at index 1, so the span covers just "7".
                    String countString = s.length() + "/100";
                    SpannableString spannableString = new SpannableString(countString);
                    int index = StringSearchKt.indexOf(countString, "/", 0, false, 6, null);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(SuggestActivity.this, color));
                    spannableString.setSpan(foregroundColorSpan, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    TextView counter = getCountView(SuggestActivity.this);
                    if (counter != null) {
                        counter.setText(spannableString);
                    }


                    CharSequence before = previousText;
                    if (before != null && before.length() != 0) {
                        String beforeString = previousText.toString();

                        // Trim the input back to 100 characters
                        if (beforeString.length() > 100) {

                            Toast.makeText(appContextOf(SuggestActivity.this),
                                    R.string.suggestion_limit_tips, Toast.LENGTH_SHORT).show();

                            // Deletes from index 100 to the end, after the tip toast, so a
                            // 105-character entry keeps characters 0 to 99.
                            s.delete(100, s.length());

                            TextView inputView = getSuggestionInput(SuggestActivity.this);
                            if (inputView != null) {
                                // Pushes the trimmed Editable back into the field, and the next
                                // step places the cursor after its last character so typing
                                // continues from there.
                                inputView.setText(s);
                            }

                            EditText input = getSuggestionInput(SuggestActivity.this);
                            if (input != null) {
                                input.setSelection(s.length());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends event "event_14" with a single "message" entry. The entry is the suggestion alone when
     * contact is null or empty; otherwise it is contact, an underscore and the suggestion, so
     * contact "abc" with suggestion "hi" gives "abc_hi". suggestion must not be null, since
     * toString is called on it.
     */
    public final void reportSuggestion(CharSequence suggestion, CharSequence contact) {
        Map map = new HashMap();

        String sug = suggestion.toString();
        if (contact == null || contact.length() == 0)
            map.put("message", sug);
        else
            map.put("message", contact + "_" + sug);

        Context context = this.getApplicationContext();
        MobclickAgent.onEventObject(context, "event_14", map);
    }

    @Override
    public void onClick(View v) {
        // A null view leaves id at 0, which matches neither button, so the click is ignored.
        int id = 0;

        if (v != null)
            id = v.getId();

        if (id == R.id.return_btn) {
            super.finish();
        } else if (id == R.id.btn_submit) {

            EditText editText = this.suggestionInput;
            if (editText != null) {
                CharSequence text = editText.getText();

                // Empty input only shows a hint toast and keeps the screen open.
                if (text == null || text.length() == 0) {
                    Context context = super.getApplicationContext();
                    Toast.makeText(context, R.string.empty_suggestion, Toast.LENGTH_SHORT).show();
                } else {

                    CharSequence sug = suggestionInput.getText();

                    EditText etCont = this.contactInput;
                    this.reportSuggestion(sug, etCont != null ? etCont.getText() : null);

                    // The confirmation toast uses the inflated tips layout, shown long with a
                    // vertical margin of half the container before the activity finishes.
                    Toast toast = new Toast(this);
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View toastView = layoutInflater.inflate(R.layout.layout_toast_tips, null);
                    toast.setView(toastView);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setMargin(0.0F, 0.5F);
                    toast.show();

                    super.finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, whose lookups depend on it.
        super.setContentView(R.layout.activity_suggest);
        this.initViews();

    }

    public static final class Launcher {
        public Launcher() {
        }


        public final void start(Context context) {
            Intent intent = new Intent(context, SuggestActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
