// Stand-in for the HMS audio editor SDK (not served here): a piece of a file placed on a lane: timeline start and end, source window and speed.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.PcmAudio;

import java.util.List;

public abstract class HAEAsset {
    protected final String path;
    // Transient: the app's JSON of a clip holds its asset, and the samples are read from path.
    protected final transient PcmAudio audio;
    // Timeline start (ms); the source window trimIn..trimOut (ms of the file) plays at speed × pitch.
    protected long startTime;
    protected long trimIn;
    protected long trimOut;
    protected float speed = 1f;
    protected float pitch = 1f;
    // The lane's asset list, or null off a lane.
    protected List<? extends HAEAsset> owner;

    protected HAEAsset(String path, PcmAudio audio) {
        this.path = path;
        this.audio = audio;
        this.trimOut = audio == null ? 0 : audio.durationMs();
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return owner == null ? 0 : owner.indexOf(this);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return startTime + Math.round((trimOut - trimIn) / ((double) speed * pitch));
    }
}
