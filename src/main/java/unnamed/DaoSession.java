/*
 * Builds a greenDAO session for history records. It clones the HistoryRecordDao config from the
 * map, gives the clone an identity scope of the requested type, then creates the DAO with this
 * session and registers it under HistoryRecord.
 */
package unnamed;

import com.brivevel.calculator.db.history.HistoryRecordDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The history store's DAO session: holds the HistoryRecordDao.
 */
public class DaoSession extends AbstractDaoSession {
    private final HistoryRecordDao historyRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The identity scope below is set on this copy rather than on the map's config.
        DaoConfig config = daoConfigMap.get(HistoryRecordDao.class).clone();
        config.initIdentityScope(type);
        historyRecordDao = new HistoryRecordDao(config, this);
        registerDao(HistoryRecord.class, historyRecordDao);
    }

    public HistoryRecordDao getDao() {
        return historyRecordDao;
    }
}
