/*
 * Holds shared string constants: three notification action names for recording, cancelling and
 * finishing a recording, plus an activity class name.
 */
package com.bravotor.vrd.utils;

public class RecordActions {

    public static final String RECORD_NOTIFICATION = "com.bravotor.vrd.record_notification";
    public static final String CANCEL_RECORD_NOTIFICATION = "com.bravotor.vrd.cancel_record_notification";
    public static final String OVER_RECORD_NOTIFICATION = "com.bravotor.vrd.over_record_notification";

    public static final String VOICE_RECORD_ACTIVITY = "com.bravotor.vrd.VoiceRecordActivity";

}
