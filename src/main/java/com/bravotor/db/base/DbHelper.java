package com.bravotor.db.base;

import android.content.Context;

import com.bravotor.db.bean.DaoMaster;
import com.bravotor.db.bean.VoiceInfoDao;
import com.bravotor.util.log.LogUtil;

import org.greenrobot.greendao.database.Database;

public class DbHelper extends DaoMaster.OpenHelper {

    /**
     * Constructs a new `DbHelper` instance with the specified context and database name.
     *
     * @param context The application context.
     * @param name    The name of the database.
     */
    public DbHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Called when the database is upgraded.
     *
     * @param db         The database being upgraded.
     * @param oldVersion The old version of the database.
     * @param newVersion The new version of the database.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtil.i("DbHelper", "onUpgrade----" , oldVersion , "---" , newVersion);
        // Only the 1000 to 1001 step does any work; every other version pair leaves the existing
        // tables untouched.
        if (oldVersion == 1000 && newVersion == 1001) {
            // The listener passes DaoMaster's create and drop calls to MigrationHelper, and only
            // VoiceInfoDao is given as the table to migrate.
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    // Create all tables in the database.
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    // Drop all tables in the database.
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, VoiceInfoDao.class);
        }
    }
}
