/*
 * Keeps the calculator's expression history in an SQLite database named record.db through
 * greenDAO, and tells registered listeners about each new expression. The single shared instance
 * is built on the first Companion.getInstance call, and its constructor opens the database and a
 * session. Every read and write goes through that session's DAO and quietly does nothing if the
 * session or DAO is null. addRecord notifies listeners first, then stores the expression inside a
 * transaction as a new row stamped with the current time.
 */
package com.brivevel.calculator.db.history;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.brivevel.calculator.AppSettings;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.DaoSession;
import unnamed.HistoryRecord;

public final class HistoryManager {
    /**
     * Listeners are called in the order they were added, and one added twice is called twice.
     * addRecord iterates this list, so onRecordAdded must not add or remove listeners, or the
     * iterator throws ConcurrentModificationException.
     */
    public final List<Listener> listeners;
    public HistoryDaoMaster daoMaster;
    public DaoSession daoSession;
    public static final HistoryManager.Companion companion = new HistoryManager.Companion(null);

    public final void addListener(HistoryManager.Listener listener) {
        this.listeners.add(listener);
    }

    public final void clear() {
        DaoSession session = this.daoSession;
        if (session != null) {
            AbstractDao dao = session.getDao();
            if (dao != null) {
                dao.deleteAll();
            }
        }

    }

    /**
     * The lazy list reads rows from an open cursor as they are accessed, so the caller should
     * close it. Null comes back when there is no session or DAO, or when the query throws an
     * SQLiteException, which is only logged.
     */
    public final LazyList<HistoryRecord> loadHistory() {
        QueryBuilder qb = null;

        try {
            DaoSession session = this.daoSession;
            if (session != null) {
                AbstractDao dao = session.getDao();
                if (dao != null) {
                    qb = dao.queryBuilder();
                }
            }

            if (qb != null) {
                // Only rows stamped with this exact millisecond are left out, and no ordering
                // clause is added.
                qb.where(HistoryRecordDao.Properties.Date.notEq(new Date()));
            }

            return qb != null ? qb.listLazy() : null;
        } catch (SQLiteException e) {
            String trace = Log.getStackTraceString(e);
            Log.i("DB_OP", trace);
        }

        return null;
    }

    public final void removeListener(HistoryManager.Listener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Runs inside addRecord's transaction. A null query builder counts as no match and leads to an
     * insert. The unique date index allows at most one row per millisecond, so a match has only
     * its expression replaced. Any failure goes to the crash reporter and is not rethrown.
     */
    public static void saveRecord(QueryBuilder<HistoryRecord> qb, Date date, String expression, HistoryManager manager) {
        try {
            List records = qb != null ? qb.list() : null;
            if (records == null || records.isEmpty()) {
                HistoryRecord record = new HistoryRecord();
                record.setDate(date);
                record.setExpression(expression);
                DaoSession session = manager.daoSession;
                if (session != null) {
                    AbstractDao dao = session.getDao();
                    if (dao != null) {
                        dao.insert(record);
                    }
                }
            } else {
                HistoryRecord item = (HistoryRecord) records.get(0);
                item.setExpression(expression);

                DaoSession session = manager.daoSession;
                if (session != null) {
                    AbstractDao dao = session.getDao();
                    if (dao != null) {
                        dao.update(item);
                    }
                }
            }
        } catch (Throwable e) {
            CrashReport.postCatchedException(e);
        }

    }

    /**
     * Null or empty expressions are ignored. Listeners are told before the save, so they hear of
     * the expression even if storing it fails.
     */
    public final void addRecord(String expression) {
        if (!TextUtils.isEmpty(expression)) {
            Iterator<Listener> iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                HistoryManager.Listener listener = iterator.next();
                listener.onRecordAdded(expression);
            }

            try {
                // One Date is both the lookup key and the stored value. For example, two calls in
                // the same millisecond make the second overwrite the first row's expression.
                final Date date = new Date();
                DaoSession session = this.daoSession;
                QueryBuilder qb = null;
                if (session != null) {
                    AbstractDao dao = session.getDao();
                    if (dao != null) {
                        qb = dao.queryBuilder();
                    }
                }

                if (qb != null) {
                    qb.where(HistoryRecordDao.Properties.Date.eq(date));
                }

                if (session != null) {
                    final QueryBuilder query = qb;
                    // The lookup and the insert-or-update run as one transaction, and without a
                    // session nothing is saved.
                    session.runInTx(new Runnable() {
                        @Override
                        public final void run() {
                            saveRecord(query, date, expression, HistoryManager.this);
                        }
                    });
                }
            } catch (Throwable e) {
                CrashReport.postCatchedException(e);
            }

        }
    }

    public HistoryManager() {
        this.listeners = new ArrayList();
        SchemaOpenHelper helper = new SchemaOpenHelper(AppSettings.Companion.getInstance().getApplication(), "record.db");
        this.daoMaster = new HistoryDaoMaster(helper.getWritableDatabase());
        this.daoSession = this.daoMaster.newSession();
    }

    public HistoryManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public final HistoryManager getInstance() {
            return SingletonHolder.INSTANCE.getManager();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class SchemaOpenHelper extends HistoryDaoMaster.UpgradeOpenHelper {
        public final Context context;
        public final String name;

        @Override
        public void onCreate(Database db) {
            HistoryDaoMaster.createAllTables(db, true);
        }

        public SchemaOpenHelper(Context context, String name) {
            super(context, name);
            this.context = context;
            this.name = name;
        }
    }

    /**
     * The static initializer, and with it the manager and its database, runs only when getInstance
     * first touches this class, and class initialization creates it only once even when threads
     * race.
     */
    public static final class SingletonHolder {
        public static final HistoryManager.SingletonHolder INSTANCE;
        public static final HistoryManager manager = new HistoryManager(null);

        public final HistoryManager getManager() {
            return manager;
        }

        static {
            INSTANCE = new HistoryManager.SingletonHolder();
        }
    }

    public interface Listener {
        void onRecordAdded(String expression);
    }
}
