// Stand-in for the HMS audio editor SDK (not served here): noise reduction of a file, plainly: a gate that zeroes samples under a small threshold.
package com.huawei.hms.audioeditor.sdk;

public class HAENoiseReductionFile {
    private static final float THRESHOLD = 0.01f;

    private FileEffect running;

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        running = new FileEffect();
        running.applyInto(inAudioPath, outAudioDir, outAudioName, 1, frame -> {
            for (int c = 0; c < frame.length; c++) {
                if (Math.abs(frame[c]) < THRESHOLD) {
                    frame[c] = 0;
                }
            }
        }, SoundListener.of(callback));
    }

    public void cancel() {
        if (running != null) {
            running.cancel();
        }
    }
}
