// Stand-in for the HMS audio editor SDK (not served here): noise reduction of a file; it cannot reduce noise, so the result is a copy of the input.
package com.huawei.hms.audioeditor.sdk;

public class HAENoiseReductionFile {
    private FileEffect running;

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
