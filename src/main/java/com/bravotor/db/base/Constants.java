/*
 * Holds string constants shared by the database code.
 */
package com.bravotor.db.base;

public class Constants {

    public static final  String PACKAGE_NAME = "com.bravotor.voicerecorder";

    /**
     * DbController opens the database through DbHelper under this file name.
     */
    public static final  String DB_NAME = "vrd.db";

}
