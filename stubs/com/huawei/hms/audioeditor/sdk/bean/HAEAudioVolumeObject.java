// Stand-in for the HMS audio editor SDK (not served here): the peak volume of one 10 ms slice.
package com.huawei.hms.audioeditor.sdk.bean;

public class HAEAudioVolumeObject {
    private final long time;
    private final int volume;
    private final int maxValue;

    public HAEAudioVolumeObject(long time, int volume, int maxValue) {
        this.time = time;
        this.volume = volume;
        this.maxValue = maxValue;
    }

    public long getTime() {
        return time;
    }

    public int getVolume() {
        return volume;
    }

    public int getMaxValue() {
        return maxValue;
    }
}
