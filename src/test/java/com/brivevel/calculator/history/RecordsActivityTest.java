/*
 * Robolectric tests of RecordsActivity, each starting from an emptied shared HistoryManager.
 * Records saved on three different days must appear grouped under their day labels. The clear
 * button must empty the store and switch to the empty state, and the return button must finish the
 * activity. An empty store must open straight to the empty state with the clear button hidden.
 */
package com.brivevel.calculator.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.calculator.db.history.HistoryManager;
import com.laughland.android.calculator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest {
    private final HistoryManager store = HistoryManager.companion.getInstance();

    @Before
    public void emptyStore() {
        store.clear();
    }

    private static RecordsActivity open() {
        // setupActivity runs create, start and resume before the screen is settled.
        RecordsActivity activity = Robolectric.setupActivity(RecordsActivity.class);
        settle();
        return activity;
    }

    private static void settle() {
        // Idles the main looper and sleeps 20 ms, twenty times over, for about 400 ms in all. This
        // gives work on other threads time to post its results before the test reads the screen.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out by hand at 1080 × 20000 px makes the RecyclerView bind rows for
        // the whole list, not just one screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static List<String> texts(RecordsActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            // Only TextViews are collected, depth first and in child order, so the list follows
            // the order of the view tree.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @Test
    public void groupsRecordsByDayThenClearsThem() {
        Calendar older = Calendar.getInstance();
        older.set(2024, Calendar.MARCH, 5, 10, 0);
        // A null query adds a new record at the given date. addRecord below uses the current time,
        // so the three records fall on three different days.
        HistoryManager.saveRecord(null, older.getTime(), "1+1=2", store);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        HistoryManager.saveRecord(null, yesterday.getTime(), "2×3=6", store);
        store.addRecord("7-2=5");

        RecordsActivity activity = open();
        // Older days show as year, month and day, while yesterday and today show as 昨天 and 今天.
        // Each label is followed by its expressions.
        assertEquals(List.of("2024年3月5日", "1+1=2", "昨天", "2×3=6", "今天", "7-2=5"), rows(activity.recyclerView));

        activity.findViewById(R.id.clear_btn).performClick();
        settle();
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertTrue(texts(activity).contains(activity.getString(R.string.no_records)));
        // Clearing empties the store, not just the screen.
        assertEquals(0, store.loadHistory().size());

        activity.findViewById(R.id.return_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyStoreShowsTheEmptyState() {
        RecordsActivity activity = open();
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clear_btn).getVisibility());
        assertTrue(texts(activity).contains(activity.getString(R.string.no_records)));
    }
}
