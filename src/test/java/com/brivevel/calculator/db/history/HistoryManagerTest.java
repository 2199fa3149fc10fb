/*
 * Robolectric tests of HistoryManager's saving and listeners against its shared instance, which is
 * emptied before each test. One test saves twice at the same Date and expects a single, updated
 * record. The other checks that only non-empty expressions reach listeners, and that loadHistory
 * returns both saved records once time has moved on.
 */
package com.brivevel.calculator.db.history;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.LazyList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HistoryRecord;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {
    private final HistoryManager store = HistoryManager.companion.getInstance();

    @Before
    public void emptyStore() {
        store.clear();
    }

    @Test
    public void aSecondRecordAtTheSameMillisecondUpdatesTheFirst() {
        Date date = new Date(1_700_000_000_000L);
        // A null query saves a new record. The second call passes a query that matches this Date,
        // and the test expects the existing record to be updated, not a second one added.
        HistoryManager.saveRecord(null, date, "1+1=2", store);
        HistoryManager.saveRecord(store.daoSession.getDao().queryBuilder()
                .where(HistoryRecordDao.Properties.Date.eq(date)), date, "2+2=4", store);
        LazyList<HistoryRecord> records = store.loadHistory();
        assertEquals(1, records.size());
        assertEquals("2+2=4", records.get(0).getExpression());
        // LazyList keeps a database cursor open, so it is closed after use.
        records.close();
    }

    @Test
    public void listenersHearEveryNonEmptyExpression() throws InterruptedException {
        List<String> heard = new ArrayList<>();
        HistoryManager.Listener listener = heard::add;
        store.addListener(listener);
        store.addRecord("");
        store.addRecord(null);
        store.addRecord("3×3=9");
        store.removeListener(listener);
        // A record at the same millisecond updates the last one, and loadHistory leaves out this millisecond's.
        Thread.sleep(2);
        store.addRecord("4×4=16");
        Thread.sleep(2);
        assertEquals(List.of("3×3=9"), heard);
        LazyList<HistoryRecord> records = store.loadHistory();
        assertEquals(2, records.size());
        records.close();
    }
}
