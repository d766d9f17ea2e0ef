// Stand-in for the HMS audio editor SDK (not served here): the target of a conversion (rate and channels apply to WAV output).
package com.huawei.hms.audioeditor.sdk.bean;

public class HAEAudioTransformConfig {
    private int channels;
    private int sampleRate;

    public void setBitRate(int bitRate) {
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
