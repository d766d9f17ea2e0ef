// Stand-in for the HMS audio editor SDK (not served here): the voice changer; it cannot change a voice, so the result is a copy of the input.
package com.huawei.hms.audioeditor.sdk;

public class HAEChangeVoiceFileCommon {
    private FileEffect running;

    public void changeVoiceType(VoiceTypeCommon voiceType) {
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        running = new FileEffect();
        running.copyInto(inAudioPath, outAudioDir, outAudioName, SoundListener.of(callback));
    }

    public void cancel() {
        if (running != null) {
            running.cancel();
        }
    }
}
