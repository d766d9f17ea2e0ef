package com.bravotor.db.base;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravotor.db.bean.DaoMaster;
import com.bravotor.db.bean.DaoSession;
import com.bravotor.recorder.config.RecordConstants;

public class DbController {
    public final DaoSession daoSession;

    /**
     * Opens a writable database when the singleton is first created, so RecordConstants must
     * already hold a context at that point.
     */
    public DbController() {
        SQLiteOpenHelper dbHelper = new  DbHelper(RecordConstants.getInstance().getContext(), Constants.DB_NAME);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Returns the singleton instance of the DbController class.
     *
     * @return The instance of the DbController class.
     */
    public static DbController getInstance() {
        return DbControllerHolder.INSTANCE;
    }

    /**
     * Returns the DaoSession instance.
     *
     * @return The DaoSession instance.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Singleton holder class for the DbController.
     */
    public static final class DbControllerHolder {
        /**
         * Built on first access to this holder class; JVM class initialization runs it once, even
         * when several threads call it.
         */
        public static final DbController INSTANCE = new DbController();
    }
}
