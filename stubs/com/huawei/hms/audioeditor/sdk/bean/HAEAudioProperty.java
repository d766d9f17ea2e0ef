// Stand-in for the HMS audio editor SDK (not served here): the output of an export (always written as 16-bit WAV here).
package com.huawei.hms.audioeditor.sdk.bean;

public class HAEAudioProperty {
    private int sampleRate = 44100;
    private int channels = 2;

    public void setEncodeFormat(int encodeFormat) {
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }
}
