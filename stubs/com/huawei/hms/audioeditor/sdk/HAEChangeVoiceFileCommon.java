// Stand-in for the HMS audio editor SDK (not served here): the voice changer; a voice type is a pitch factor, done by resampling (pitch and length change together).
package com.huawei.hms.audioeditor.sdk;

public class HAEChangeVoiceFileCommon {
    private FileEffect running;
    private double factor = 1;

    public void changeVoiceType(VoiceTypeCommon voiceType) {
        switch (voiceType) {
            case CUTE:
                factor = 1.5;
                break;
            case FEMALE:
                factor = 1.25;
                break;
            case SYNTH:
                factor = 1.2;
                break;
            case TRILL:
                factor = 1.1;
                break;
            case SEASONED:
                factor = 0.9;
                break;
            case MALE:
                factor = 0.8;
                break;
            case WAR:
                factor = 0.7;
                break;
            case MONSTER:
                factor = 0.6;
                break;
            default:
                factor = 1;
        }
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        running = new FileEffect();
        running.applyInto(inAudioPath, outAudioDir, outAudioName, factor, null, SoundListener.of(callback));
    }

    public void cancel() {
        if (running != null) {
            running.cancel();
        }
    }
}
