/*
 * Copies each DAO table into a temp table in the connection, lets the listener drop and recreate
 * the schema, then copies every row back and drops each copy. The copies must exist before
 * onDropAllTables runs, because that step deletes the only other copy of the rows. exists and
 * readColumns are the catalog lookups that both passes use.
 */
package com.bravotor.db.base;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Schema upgrade that keeps the data: each DAO's table is copied aside, all tables are dropped
 * and created again through the listener, then the rows come back for the columns the old and
 * the new table share (new NOT NULL columns get 0).
 */
public class MigrationHelper {

    /**
     * migrate calls onDropAllTables with true and then onCreateAllTables with false, so the create
     * step must not meet a table that the drop step left behind.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            tables.add(table);
            // Removes a copy of the same name still in this connection, since CREATE TABLE ... AS
            // fails on a name that already exists.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            // A table that did not exist in the old schema gets no copy, is skipped below, and so
            // starts empty.
            if (exists(db, "sqlite_master", table)) {
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = table + "_TEMP";
            // A DAO passed twice is restored once, because its copy is dropped after the first
            // pass.
            if (!exists(db, "sqlite_temp_master", temp)) {
                continue;
            }
            List<String> oldColumns = new ArrayList<>();
            readColumns(db, temp, oldColumns, null);
            List<String> newColumns = new ArrayList<>();
            List<Boolean> notNull = new ArrayList<>();
            readColumns(db, table, newColumns, notNull);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (int i = 0; i < newColumns.size(); i++) {
                String column = newColumns.get(i);
                // readColumns lowercased the old names, so a new column TITLE matches title in the
                // copy.
                boolean kept = oldColumns.contains(column.toLowerCase(Locale.ROOT));
                // Example: copy (_id, title) and new table (_id, TITLE, SIZE NOT NULL, NOTE). NOTE
                // is skipped and keeps its column default, which gives INSERT
                // ("_id","TITLE","SIZE") SELECT "_id","TITLE",0.
                if (!kept && !notNull.get(i)) {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(column).append('"');
                select.append(kept ? "\"" + column + "\"" : "0");
            }
            // When no column qualifies, no insert runs, but the copy is still dropped.
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean exists(Database db, String master, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /**
     * With notNull null, the names are lowercased for matching. Otherwise they keep their declared
     * case, and notNull gets one flag at the same index as each name.
     */
    private static void readColumns(Database db, String table, List<String> names, List<Boolean> notNull) {
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // SQLite matches column names without regard to case
                names.add(notNull == null ? name.toLowerCase(Locale.ROOT) : name);
                if (notNull != null) {
                    notNull.add(cursor.getInt(cursor.getColumnIndex("notnull")) == 1);
                }
            }
        }
    }
}
