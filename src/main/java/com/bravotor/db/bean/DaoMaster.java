/*
 * Binds the VoiceInfoDao table into a greenDAO schema. The constructors register the DAO so that
 * its DaoConfig lands in daoConfigMap, newSession passes that map to each DaoSession, and
 * OpenHelper creates the table in a new database. The static create and drop methods match the
 * signatures of MigrationHelper.ReCreateAllTableListener.
 */
package com.bravotor.db.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of schema version 1001 (one table: VOICE_INFO).
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1001;

    public static void createAllTables(Database db, boolean ifNotExists) {
        VoiceInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        VoiceInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This must run before newSession, because DaoSession looks up the VoiceInfoDao config in
        // the map.
        registerDaoClass(VoiceInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables of a new database; subclasses decide how to upgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // A database stored under an older version is handed to the subclass's onUpgrade when
            // opened.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The database is new here, so the table cannot already exist.
            createAllTables(db, false);
        }
    }
}
