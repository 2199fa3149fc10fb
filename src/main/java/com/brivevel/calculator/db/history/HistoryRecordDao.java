/*
 * Maps HistoryRecord objects to rows of the history_record table for greenDAO. It creates and
 * drops the table, binds an entity's fields to statement parameters, builds entities from cursor
 * columns and writes the new row id back after an insert. Columns are always ordered id, date,
 * expression, and the Properties ordinals, parameter indexes and cursor offsets all follow that
 * order, so changing one means changing all.
 */
package com.brivevel.calculator.db.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.HistoryRecord;

/**
 * DAO for table "history_record".
 */
public class HistoryRecordDao extends AbstractDao<HistoryRecord, Long> {

    public static final String TABLENAME = "history_record";

    /**
     * Properties of entity HistoryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is the cursor offset readEntity uses, and the date is stored as epoch
         * milliseconds in the calculate_date column.
         */
        public final static Property Date = new Property(1, Date.class, "date", false, "calculate_date");
        public final static Property Expression = new Property(2, String.class, "expression", false, "expression");
    }


    public HistoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An _id declared INTEGER PRIMARY KEY is SQLite's rowid, so an insert with no id bound
        // gets a fresh one. The unique index rejects a second row with the same millisecond,
        // though rows with a null date are not limited by it.
        db.execSQL("CREATE TABLE " + constraint + "\"history_record\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"calculate_date\" INTEGER," + // 1: date
                "\"expression\" TEXT);"); // 2: expression
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DATE ON \"history_record\"" +
                " (\"calculate_date\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"history_record\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryRecord entity) {
        // Clearing first makes each null field go in as SQL NULL rather than a value left over
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        String expression = entity.getExpression();
        if (expression != null) {
            stmt.bindString(3, expression);
        }
    }

    /**
     * Binds exactly as the overload above but for a raw SQLiteStatement, so the two must change
     * together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        String expression = entity.getExpression();
        if (expression != null) {
            stmt.bindString(3, expression);
        }
    }

    @Override
    public Long getKey(HistoryRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }


    @Override
    public HistoryRecord readEntity(Cursor cursor, int offset) {
        // offset lets the three columns sit anywhere in a wider cursor. A stored date of 1500
        // reads back as a Date 1.5 seconds after the epoch.
        HistoryRecord entity = new HistoryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // expression
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, HistoryRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setExpression(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(HistoryRecord entity) {
        // An entity counts as stored once it has an id, which updateKeyAfterInsert sets.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(HistoryRecord entity, long rowId) {
        // Puts the SQLite row id into the entity so later update or delete calls find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
