/*
 * Callbacks reporting recording-dialog events: mode switch, recording done, stop, prolonged
 * silence.
 */
package com.bravotor.vrd.dialog.listener;

public interface VoiceRecordDialogListener {
    void onSwitchMode();

    void onRecordDone();

    void onRecordStopSuccess();

    void longTimeNoVolume();

}
