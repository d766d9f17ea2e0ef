package com.bravotor.vrd.entity;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

import java.io.Serializable;

/**
 * Audio clip data entity class
 */
public class AudioClipInfo implements Serializable {
    private static final long serialVersionUID = 3899426135024555357L;
    /**
     * Unique ID of the clip
     */
    public String id;

    /**
     * Audio clip file path
     */
    public String filePath;

    /**
     * Start time of the clip
     */
    public long startTimeBaseFile;

    /**
     * End time of the clip
     */
    public long endTimeBaseFile;

    /**
     * Split point time (to store the split point time in the current splitting scenario)
     */
    public long splitPointTimeBaseFile;

    /**
     * Volume scale
     */
    public float volume = 1f;

    /**
     * Pitch scale
     */
    public float pitch = 1f;

    /**
     * Speed scale
     */
    public float speed =1f;

    public HAEAudioAsset audioAsset;

    /**
     * A reference to another clip. It is serialized with this object, so the whole chain is
     * written out.
     */
    public AudioClipInfo beforeAudioClipInfo;

    /**
     * Builds a new instance from the eight constructor fields only. audioAsset and
     * beforeAudioClipInfo stay null in the copy, so an edit to the copy cannot reach the source
     * clip's asset or history.
     */
    @Override
    public AudioClipInfo clone() {
        return new AudioClipInfo(id, filePath, startTimeBaseFile, endTimeBaseFile, splitPointTimeBaseFile, volume, pitch, speed);
    }

    public AudioClipInfo(String id, String filePath, long startTimeBaseFile, long endTimeBaseFile, long splitPointTimeBaseFile, float volume, float pitch, float speed) {
        this.id = id;
        this.filePath = filePath;
        this.startTimeBaseFile = startTimeBaseFile;
        this.endTimeBaseFile = endTimeBaseFile;
        this.splitPointTimeBaseFile = splitPointTimeBaseFile;
        this.volume = volume;
        this.pitch = pitch;
        this.speed = speed;
    }

    public AudioClipInfo() {
    }
}
