/*
 * Maps VoiceInfo objects to rows of the SQLite table VOICE_INFO through greenDAO's AbstractDao,
 * with the Long _id column as the key. Properties gives each field an ordinal and a column name.
 * createTable declares the columns in that same ordinal order. Both bindValues overloads write
 * field N to statement position N+1, and both readEntity variants read field N from cursor column
 * offset+N. Because of this, the Properties ordinals, the CREATE TABLE column order, the bind
 * positions and the cursor offsets must all change together, or values will land in the wrong
 * columns. After an insert, the generated row id is written back into the entity's id.
 */
package com.bravotor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the VoiceInfo entity, keyed by a nullable Long. A null key lets SQLite assign the id on
 * insert.
 */
public class VoiceInfoDao extends AbstractDao<VoiceInfo, Long> {

    /**
     * Table name used for this entity. It must match the quoted "VOICE_INFO" literal that
     * createTable and dropTable build by hand.
     */
    public static final String TABLENAME = "VOICE_INFO";

    /**
     * Properties of entity VoiceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag make this the key column "_id". It is read from
         * cursor offset+0 and bound at statement position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Time uses the boxed Long so it can hold null. RecordSeconds on the next line uses
         * primitive long and is declared NOT NULL in createTable.
         */
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property RecordSeconds = new Property(2, long.class, "recordSeconds", false, "RECORD_SECONDS");
        public final static Property Format = new Property(3, int.class, "format", false, "FORMAT");
        public final static Property SamplingRate = new Property(4, int.class, "samplingRate", false, "SAMPLING_RATE");
        public final static Property Bitrate = new Property(5, int.class, "bitrate", false, "BITRATE");
        public final static Property CodeRate = new Property(6, int.class, "codeRate", false, "CODE_RATE");
        public final static Property ChannelCount = new Property(7, int.class, "channelCount", false, "CHANNEL_COUNT");
        public final static Property EditFileId = new Property(8, int.class, "editFileId", false, "EDIT_FILE_ID");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property FilePath = new Property(11, String.class, "filePath", false, "FILE_PATH");
        public final static Property FilePathWithoutNoise = new Property(12, String.class, "filePathWithoutNoise", false, "FILE_PATH_WITHOUT_NOISE");
        public final static Property BookMarkTime = new Property(13, String.class, "bookMarkTime", false, "BOOK_MARK_TIME");
        public final static Property Alternate1 = new Property(14, String.class, "alternate1", false, "ALTERNATE1");
        public final static Property IsNoiseReduction = new Property(15, int.class, "isNoiseReduction", false, "IS_NOISE_REDUCTION");
        public final static Property IsLoop = new Property(16, int.class, "isLoop", false, "IS_LOOP");
        public final static Property IsSkip = new Property(17, int.class, "isSkip", false, "IS_SKIP");
        /**
         * Speed is a primitive float. It is stored in a REAL column, written with bindDouble and
         * read back with getFloat, so it passes through a float-to-double widening and back.
         */
        public final static Property Speed = new Property(18, float.class, "speed", false, "SPEED");
        public final static Property Alternate2 = new Property(19, String.class, "alternate2", false, "ALTERNATE2");
        public final static Property Alternate3 = new Property(20, String.class, "alternate3", false, "ALTERNATE3");
        public final static Property Alternate4 = new Property(21, String.class, "alternate4", false, "ALTERNATE4");
        public final static Property Alternate5 = new Property(22, String.class, "alternate5", false, "ALTERNATE5");
        /**
         * The Java name isSpeakerTranscript maps to the lowercase column "alternate6", not
         * "IS_SPEAKER_TRANSCRIPT". Queries built from this Property therefore target alternate6.
         */
        public final static Property IsSpeakerTranscript = new Property(23, String.class, "isSpeakerTranscript", false, "alternate6");
        public final static Property Alternate7 = new Property(24, String.class, "alternate7", false, "ALTERNATE7");
        /**
         * StarStatus, S3FileId, ConvertFileSize, IsConsumer, UnReportTime and ReportTime, through
         * ordinal 30, all follow the same pattern. Each uses a lowercase alternateN column name
         * instead of a name derived from the field.
         */
        public final static Property StarStatus = new Property(25, String.class, "starStatus", false, "alternate8");
        public final static Property S3FileId = new Property(26, String.class, "s3FileId", false, "alternate9");
        public final static Property ConvertFileSize = new Property(27, String.class, "convertFileSize", false, "alternate10");
        public final static Property IsConsumer = new Property(28, String.class, "isConsumer", false, "alternate11");
        public final static Property UnReportTime = new Property(29, String.class, "unReportTime", false, "alternate12");
        public final static Property ReportTime = new Property(30, String.class, "reportTime", false, "alternate13");
        /**
         * Ordinals 31 to 39 return to uppercase ALTERNATEn column names. Ordinal 39 is the last
         * column, so bind positions end at 40.
         */
        public final static Property Alternate14 = new Property(31, String.class, "alternate14", false, "ALTERNATE14");
        public final static Property Alternate15 = new Property(32, String.class, "alternate15", false, "ALTERNATE15");
        public final static Property Alternate16 = new Property(33, String.class, "alternate16", false, "ALTERNATE16");
        public final static Property Alternate17 = new Property(34, String.class, "alternate17", false, "ALTERNATE17");
        public final static Property Alternate18 = new Property(35, String.class, "alternate18", false, "ALTERNATE18");
        public final static Property Alternate19 = new Property(36, String.class, "alternate19", false, "ALTERNATE19");
        public final static Property Alternate20 = new Property(37, String.class, "alternate20", false, "ALTERNATE20");
        public final static Property Alternate21 = new Property(38, String.class, "alternate21", false, "ALTERNATE21");
        public final static Property Alternate22 = new Property(39, String.class, "alternate22", false, "ALTERNATE22");
    }


    /**
     * Builds the DAO from configuration alone, passing no session to AbstractDao.
     */
    public VoiceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning DaoSession as well, passing both to AbstractDao.
     */
    public VoiceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists=true yields CREATE TABLE IF NOT EXISTS "VOICE_INFO" (...). With
        // false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order from _id (0) to ALTERNATE22 (39). Columns backed
        // by primitive fields carry NOT NULL, while boxed Long and String columns allow NULL. _id
        // is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a row whose id is unbound makes
        // SQLite generate the key.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"RECORD_SECONDS\" INTEGER NOT NULL ," + // 2: recordSeconds
                "\"FORMAT\" INTEGER NOT NULL ," + // 3: format
                "\"SAMPLING_RATE\" INTEGER NOT NULL ," + // 4: samplingRate
                "\"BITRATE\" INTEGER NOT NULL ," + // 5: bitrate
                "\"CODE_RATE\" INTEGER NOT NULL ," + // 6: codeRate
                "\"CHANNEL_COUNT\" INTEGER NOT NULL ," + // 7: channelCount
                "\"EDIT_FILE_ID\" INTEGER NOT NULL ," + // 8: editFileId
                "\"TITLE\" TEXT," + // 9: title
                "\"CONTENT\" TEXT," + // 10: content
                "\"FILE_PATH\" TEXT," + // 11: filePath
                "\"FILE_PATH_WITHOUT_NOISE\" TEXT," + // 12: filePathWithoutNoise
                "\"BOOK_MARK_TIME\" TEXT," + // 13: bookMarkTime
                "\"ALTERNATE1\" TEXT," + // 14: alternate1
                "\"IS_NOISE_REDUCTION\" INTEGER NOT NULL ," + // 15: isNoiseReduction
                "\"IS_LOOP\" INTEGER NOT NULL ," + // 16: isLoop
                "\"IS_SKIP\" INTEGER NOT NULL ," + // 17: isSkip
                "\"SPEED\" REAL NOT NULL ," + // 18: speed
                "\"ALTERNATE2\" TEXT," + // 19: alternate2
                "\"ALTERNATE3\" TEXT," + // 20: alternate3
                "\"ALTERNATE4\" TEXT," + // 21: alternate4
                "\"ALTERNATE5\" TEXT," + // 22: alternate5
                "\"alternate6\" TEXT," + // 23: isSpeakerTranscript
                "\"ALTERNATE7\" TEXT," + // 24: alternate7
                "\"alternate8\" TEXT," + // 25: starStatus
                "\"alternate9\" TEXT," + // 26: s3FileId
                "\"alternate10\" TEXT," + // 27: convertFileSize
                "\"alternate11\" TEXT," + // 28: isConsumer
                "\"alternate12\" TEXT," + // 29: unReportTime
                "\"alternate13\" TEXT," + // 30: reportTime
                "\"ALTERNATE14\" TEXT," + // 31: alternate14
                "\"ALTERNATE15\" TEXT," + // 32: alternate15
                "\"ALTERNATE16\" TEXT," + // 33: alternate16
                "\"ALTERNATE17\" TEXT," + // 34: alternate17
                "\"ALTERNATE18\" TEXT," + // 35: alternate18
                "\"ALTERNATE19\" TEXT," + // 36: alternate19
                "\"ALTERNATE20\" TEXT," + // 37: alternate20
                "\"ALTERNATE21\" TEXT," + // 38: alternate21
                "\"ALTERNATE22\" TEXT);"); // 39: alternate22
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists=false gives DROP TABLE "VOICE_INFO", which makes SQLite raise an
        // error if the table is absent. ifExists=true adds IF EXISTS, which turns that case into a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceInfo entity) {
        // The statement can be reused across entities, and null fields below are skipped rather
        // than bound. Clearing first resets every position to NULL. Without it, a skipped position
        // would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, position 1 stays NULL, so the AUTOINCREMENT _id column gets a fresh
        // value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null time leaves position 2 NULL, which the nullable TIME column accepts.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // Primitive fields are always bound, with no null check, matching their NOT NULL columns.
        // The position is the ordinal plus one, so recordSeconds, ordinal 2, goes to position 3.
        stmt.bindLong(3, entity.getRecordSeconds());
        stmt.bindLong(4, entity.getFormat());
        stmt.bindLong(5, entity.getSamplingRate());
        stmt.bindLong(6, entity.getBitrate());
        stmt.bindLong(7, entity.getCodeRate());
        stmt.bindLong(8, entity.getChannelCount());
        stmt.bindLong(9, entity.getEditFileId());
 
        // Each String field is bound only when non-null. Otherwise the cleared position stores SQL
        // NULL, which readEntity maps back to null.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String filePathWithoutNoise = entity.getFilePathWithoutNoise();
        if (filePathWithoutNoise != null) {
            stmt.bindString(13, filePathWithoutNoise);
        }
 
        String bookMarkTime = entity.getBookMarkTime();
        if (bookMarkTime != null) {
            stmt.bindString(14, bookMarkTime);
        }
 
        String alternate1 = entity.getAlternate1();
        if (alternate1 != null) {
            stmt.bindString(15, alternate1);
        }
        // The int fields isNoiseReduction, isLoop and isSkip go to positions 16 to 18 through
        // bindLong, matching their INTEGER NOT NULL columns.
        stmt.bindLong(16, entity.getIsNoiseReduction());
        stmt.bindLong(17, entity.getIsLoop());
        stmt.bindLong(18, entity.getIsSkip());
        // Speed is widened from float to double for the REAL column at position 19.
        stmt.bindDouble(19, entity.getSpeed());
 
        String alternate2 = entity.getAlternate2();
        if (alternate2 != null) {
            stmt.bindString(20, alternate2);
        }
 
        String alternate3 = entity.getAlternate3();
        if (alternate3 != null) {
            stmt.bindString(21, alternate3);
        }
 
        String alternate4 = entity.getAlternate4();
        if (alternate4 != null) {
            stmt.bindString(22, alternate4);
        }
 
        String alternate5 = entity.getAlternate5();
        if (alternate5 != null) {
            stmt.bindString(23, alternate5);
        }
 
        // isSpeakerTranscript, ordinal 23, binds at position 24, which is the column named
        // alternate6.
        String isSpeakerTranscript = entity.getIsSpeakerTranscript();
        if (isSpeakerTranscript != null) {
            stmt.bindString(24, isSpeakerTranscript);
        }
 
        String alternate7 = entity.getAlternate7();
        if (alternate7 != null) {
            stmt.bindString(25, alternate7);
        }
 
        // Positions 26 to 31 feed the lowercase alternate8 to alternate13 columns that Properties
        // maps to starStatus through reportTime.
        String starStatus = entity.getStarStatus();
        if (starStatus != null) {
            stmt.bindString(26, starStatus);
        }
 
        String s3FileId = entity.getS3FileId();
        if (s3FileId != null) {
            stmt.bindString(27, s3FileId);
        }
 
        String convertFileSize = entity.getConvertFileSize();
        if (convertFileSize != null) {
            stmt.bindString(28, convertFileSize);
        }
 
        String isConsumer = entity.getIsConsumer();
        if (isConsumer != null) {
            stmt.bindString(29, isConsumer);
        }
 
        String unReportTime = entity.getUnReportTime();
        if (unReportTime != null) {
            stmt.bindString(30, unReportTime);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(31, reportTime);
        }
 
        String alternate14 = entity.getAlternate14();
        if (alternate14 != null) {
            stmt.bindString(32, alternate14);
        }
 
        String alternate15 = entity.getAlternate15();
        if (alternate15 != null) {
            stmt.bindString(33, alternate15);
        }
 
        String alternate16 = entity.getAlternate16();
        if (alternate16 != null) {
            stmt.bindString(34, alternate16);
        }
 
        String alternate17 = entity.getAlternate17();
        if (alternate17 != null) {
            stmt.bindString(35, alternate17);
        }
 
        String alternate18 = entity.getAlternate18();
        if (alternate18 != null) {
            stmt.bindString(36, alternate18);
        }
 
        String alternate19 = entity.getAlternate19();
        if (alternate19 != null) {
            stmt.bindString(37, alternate19);
        }
 
        String alternate20 = entity.getAlternate20();
        if (alternate20 != null) {
            stmt.bindString(38, alternate20);
        }
 
        String alternate21 = entity.getAlternate21();
        if (alternate21 != null) {
            stmt.bindString(39, alternate21);
        }
 
        // alternate22 at position 40 is the last bound value, one past the highest ordinal, 39.
        String alternate22 = entity.getAlternate22();
        if (alternate22 != null) {
            stmt.bindString(40, alternate22);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceInfo entity) {
        // Same binding sequence as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Any change to a position or null check must be repeated in both
        // methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // Positions 3 to 9 carry the seven primitive fields, recordSeconds through editFileId, in
        // ordinal order.
        stmt.bindLong(3, entity.getRecordSeconds());
        stmt.bindLong(4, entity.getFormat());
        stmt.bindLong(5, entity.getSamplingRate());
        stmt.bindLong(6, entity.getBitrate());
        stmt.bindLong(7, entity.getCodeRate());
        stmt.bindLong(8, entity.getChannelCount());
        stmt.bindLong(9, entity.getEditFileId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String filePathWithoutNoise = entity.getFilePathWithoutNoise();
        if (filePathWithoutNoise != null) {
            stmt.bindString(13, filePathWithoutNoise);
        }
 
        String bookMarkTime = entity.getBookMarkTime();
        if (bookMarkTime != null) {
            stmt.bindString(14, bookMarkTime);
        }
 
        String alternate1 = entity.getAlternate1();
        if (alternate1 != null) {
            stmt.bindString(15, alternate1);
        }
        stmt.bindLong(16, entity.getIsNoiseReduction());
        stmt.bindLong(17, entity.getIsLoop());
        stmt.bindLong(18, entity.getIsSkip());
        // Speed is bound as a double here too, keeping both overloads consistent for the REAL
        // column.
        stmt.bindDouble(19, entity.getSpeed());
 
        String alternate2 = entity.getAlternate2();
        if (alternate2 != null) {
            stmt.bindString(20, alternate2);
        }
 
        String alternate3 = entity.getAlternate3();
        if (alternate3 != null) {
            stmt.bindString(21, alternate3);
        }
 
        String alternate4 = entity.getAlternate4();
        if (alternate4 != null) {
            stmt.bindString(22, alternate4);
        }
 
        String alternate5 = entity.getAlternate5();
        if (alternate5 != null) {
            stmt.bindString(23, alternate5);
        }
 
        String isSpeakerTranscript = entity.getIsSpeakerTranscript();
        if (isSpeakerTranscript != null) {
            stmt.bindString(24, isSpeakerTranscript);
        }
 
        String alternate7 = entity.getAlternate7();
        if (alternate7 != null) {
            stmt.bindString(25, alternate7);
        }
 
        String starStatus = entity.getStarStatus();
        if (starStatus != null) {
            stmt.bindString(26, starStatus);
        }
 
        String s3FileId = entity.getS3FileId();
        if (s3FileId != null) {
            stmt.bindString(27, s3FileId);
        }
 
        String convertFileSize = entity.getConvertFileSize();
        if (convertFileSize != null) {
            stmt.bindString(28, convertFileSize);
        }
 
        String isConsumer = entity.getIsConsumer();
        if (isConsumer != null) {
            stmt.bindString(29, isConsumer);
        }
 
        String unReportTime = entity.getUnReportTime();
        if (unReportTime != null) {
            stmt.bindString(30, unReportTime);
        }
 
        String reportTime = entity.getReportTime();
        if (reportTime != null) {
            stmt.bindString(31, reportTime);
        }
 
        String alternate14 = entity.getAlternate14();
        if (alternate14 != null) {
            stmt.bindString(32, alternate14);
        }
 
        String alternate15 = entity.getAlternate15();
        if (alternate15 != null) {
            stmt.bindString(33, alternate15);
        }
 
        String alternate16 = entity.getAlternate16();
        if (alternate16 != null) {
            stmt.bindString(34, alternate16);
        }
 
        String alternate17 = entity.getAlternate17();
        if (alternate17 != null) {
            stmt.bindString(35, alternate17);
        }
 
        String alternate18 = entity.getAlternate18();
        if (alternate18 != null) {
            stmt.bindString(36, alternate18);
        }
 
        String alternate19 = entity.getAlternate19();
        if (alternate19 != null) {
            stmt.bindString(37, alternate19);
        }
 
        String alternate20 = entity.getAlternate20();
        if (alternate20 != null) {
            stmt.bindString(38, alternate20);
        }
 
        String alternate21 = entity.getAlternate21();
        if (alternate21 != null) {
            stmt.bindString(39, alternate21);
        }
 
        String alternate22 = entity.getAlternate22();
        if (alternate22 != null) {
            stmt.bindString(40, alternate22);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is its first
        // column. A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VoiceInfo readEntity(Cursor cursor, int offset) {
        // Builds a new VoiceInfo by passing every column in ordinal order to the constructor.
        // Nullable columns are checked with isNull first, so SQL NULL becomes Java null instead of
        // a default value. The primitive columns, which are NOT NULL in the schema, are read
        // directly with getLong, getInt or getFloat.
        VoiceInfo entity = new VoiceInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.getLong(offset + 2), // recordSeconds
            cursor.getInt(offset + 3), // format
            cursor.getInt(offset + 4), // samplingRate
            cursor.getInt(offset + 5), // bitrate
            cursor.getInt(offset + 6), // codeRate
            cursor.getInt(offset + 7), // channelCount
            cursor.getInt(offset + 8), // editFileId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // filePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // filePathWithoutNoise
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bookMarkTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // alternate1
            cursor.getInt(offset + 15), // isNoiseReduction
            cursor.getInt(offset + 16), // isLoop
            cursor.getInt(offset + 17), // isSkip
            cursor.getFloat(offset + 18), // speed
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // alternate2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // alternate3
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // alternate4
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // alternate5
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // isSpeakerTranscript
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // alternate7
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // starStatus
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // s3FileId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // convertFileSize
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // isConsumer
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // unReportTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // reportTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // alternate14
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // alternate15
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // alternate16
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // alternate17
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // alternate18
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // alternate19
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // alternate20
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // alternate21
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // alternate22
        );
        // The returned entity holds every column, because each of the 40 ordinals, 0 to 39, is
        // read.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VoiceInfo entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor variant.
        // The two methods must read identical columns, or refreshed objects would differ from
        // freshly loaded ones.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // recordSeconds and the int fields after it are read without an isNull check, relying on
        // their NOT NULL columns.
        entity.setRecordSeconds(cursor.getLong(offset + 2));
        entity.setFormat(cursor.getInt(offset + 3));
        entity.setSamplingRate(cursor.getInt(offset + 4));
        entity.setBitrate(cursor.getInt(offset + 5));
        entity.setCodeRate(cursor.getInt(offset + 6));
        entity.setChannelCount(cursor.getInt(offset + 7));
        entity.setEditFileId(cursor.getInt(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFilePathWithoutNoise(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBookMarkTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAlternate1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsNoiseReduction(cursor.getInt(offset + 15));
        entity.setIsLoop(cursor.getInt(offset + 16));
        entity.setIsSkip(cursor.getInt(offset + 17));
        // speed is read back with getFloat, narrowing the stored REAL value to the entity's float
        // field.
        entity.setSpeed(cursor.getFloat(offset + 18));
        entity.setAlternate2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAlternate3(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAlternate4(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAlternate5(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Column offset+23 is alternate6 in the table and fills isSpeakerTranscript.
        entity.setIsSpeakerTranscript(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAlternate7(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStarStatus(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setS3FileId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setConvertFileSize(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsConsumer(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUnReportTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setReportTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAlternate14(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAlternate15(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAlternate16(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAlternate17(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAlternate18(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAlternate19(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAlternate20(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAlternate21(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAlternate22(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VoiceInfo entity, long rowId) {
        // rowId is the id SQLite produced for the insert. For example, if rowId is 7, the entity's
        // id becomes 7 and 7 is returned as the key, so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VoiceInfo entity) {
        // Returns null for a null entity instead of throwing, and otherwise returns the entity's
        // id, which may itself be null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VoiceInfo entity) {
        // Dereferences entity directly, so the caller must pass a non-null entity. It is true only
        // once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing VoiceInfo instances may be updated in
        // place. That is what the three-argument readEntity does.
        return true;
    }
    
}
