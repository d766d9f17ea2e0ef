/*
 * Holds a file path, start and end values, and a list of HAEAudioVolumeObject wave samples.
 */
package com.bravotor.vrd.entity;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.util.concurrent.CopyOnWriteArrayList;

public  class AudioWaveResponseInfo{
    public String filePath;
    public long start;
    public long end;
    public CopyOnWriteArrayList<HAEAudioVolumeObject> waveDataList;
}
