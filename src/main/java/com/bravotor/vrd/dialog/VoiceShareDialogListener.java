/*
 * Callbacks the share dialog uses to hand off setting a recording as ringtone and saving it to the
 * device.
 */
package com.bravotor.vrd.dialog;

import com.bravotor.db.bean.VoiceInfo;

public interface VoiceShareDialogListener {
    void openSettingRingtoneDialog(VoiceInfo voiceInfo);

    void saveToDevice(VoiceInfo voiceInfo);
}
