package com.brivevel.calculator.db.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import unnamed.DaoSession;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class HistoryDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it runs onUpgrade, which in UpgradeOpenHelper deletes all
     * stored history.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HistoryRecordDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HistoryRecordDao.dropTable(db, ifExists);
    }
    
    public static abstract class AbstractOpenHelper extends DatabaseOpenHelper {
        public AbstractOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public abstract void onCreate(Database db);
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static abstract class UpgradeOpenHelper extends AbstractOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first: SchemaOpenHelper's onCreate(db) creates the table with IF NOT
            // EXISTS and would otherwise keep the old table. No data is migrated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public HistoryDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public HistoryDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HistoryRecordDao.class);
    }
    
    public DaoSession newSession() {
        // Session identity scope: within one session, a row loaded twice is returned as the same
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    

}
