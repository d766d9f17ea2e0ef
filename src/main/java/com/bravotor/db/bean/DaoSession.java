/*
 * Gives each session its own VoiceInfoDao over a cloned config, so the entity cache chosen by the
 * identity scope type belongs to that session alone.
 */
package com.bravotor.db.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig voiceInfoDaoConfig;
    private final VoiceInfoDao voiceInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The lookup returns null, and the clone throws NullPointerException, if the master never
        // registered VoiceInfoDao.
        voiceInfoDaoConfig = daoConfigMap.get(VoiceInfoDao.class).clone();
        voiceInfoDaoConfig.initIdentityScope(type);
        voiceInfoDao = new VoiceInfoDao(voiceInfoDaoConfig, this);
        registerDao(VoiceInfo.class, voiceInfoDao);
    }

    public void clear() {
        // Empties this session's cache only.
        voiceInfoDaoConfig.clearIdentityScope();
    }

    public VoiceInfoDao getVoiceInfoDao() {
        return voiceInfoDao;
    }
}
