// Stand-in for the HMS audio editor SDK (not served here): an audio file (WAV, or MP3 decoded by jump3r) on a lane or on its own; volume objects are the peaks of its samples.
package com.huawei.hms.audioeditor.sdk.asset;

import android.util.Log;

import com.huawei.hms.audioeditor.sdk.PcmAudio;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HAEAudioAsset extends HAEAsset {
    // One volume object per 10 ms: the waveform views index them by time / 10.
    private static final int SLICE_MS = 10;
    private static final int FULL_SCALE = 32767;
    private static final ExecutorService THUMBNAILS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HAEThumbnail");
        t.setDaemon(true);
        return t;
    });

    private final String thumbNailRequestId = UUID.randomUUID().toString();
    private final Set<String> interrupted = ConcurrentHashMap.newKeySet();
    private volatile CopyOnWriteArrayList<HAEAudioVolumeObject> audioList = new CopyOnWriteArrayList<>();
    private float volume = 1f;

    public HAEAudioAsset(String path) {
        this(path, PcmAudio.open(path));
    }

    private HAEAudioAsset(String path, PcmAudio audio) {
        super(path, audio);
    }

    /** Null when the file cannot be read as audio. */
    public static HAEAudioAsset forLane(String path, long startTime, List<? extends HAEAsset> lane) {
        PcmAudio audio = PcmAudio.open(path);
        if (audio == null) {
            return null;
        }
        HAEAudioAsset asset = new HAEAudioAsset(path, audio);
        asset.startTime = startTime;
        asset.owner = lane;
        return asset;
    }

    public long getOriginLength() {
        return audio == null ? 0 : audio.durationMs();
    }

    public float getSpeed() {
        return speed;
    }

    public float getVolume() {
        return volume;
    }

    public boolean setVolume(float volume) {
        if (volume < 0) {
            return false;
        }
        this.volume = volume;
        return true;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Pitch resamples as speed does: the source is read at speed × pitch (and so the timeline length changes). */
    public void setSpeed(float speed, float pitch) {
        if (speed > 0) {
            this.speed = speed;
            this.pitch = pitch;
        }
    }

    /** A new asset for the part before (head) or after the cut offset ms (timeline) after this asset's start; this asset stays as it is. */
    public HAEAudioAsset part(long offset, boolean head) {
        HAEAudioAsset part = new HAEAudioAsset(path, audio);
        part.owner = owner;
        part.speed = speed;
        part.pitch = pitch;
        part.volume = volume;
        long cut = trimIn + Math.round(offset * (double) speed * pitch);
        part.startTime = head ? startTime : startTime + offset;
        part.trimIn = head ? trimIn : cut;
        part.trimOut = head ? cut : trimOut;
        return part;
    }

    /** The source sample at timeline time t (ms), or -1 outside this asset. */
    public double sourceFrameAt(double timelineMs) {
        if (audio == null || timelineMs < startTime || timelineMs >= getEndTime()) {
            return -1;
        }
        return (trimIn + (timelineMs - startTime) * speed * pitch) * audio.sampleRate / 1000.0;
    }

    public PcmAudio getAudio() {
        return audio;
    }

    public String getThumbNailRequestId() {
        return thumbNailRequestId;
    }

    public CopyOnWriteArrayList<HAEAudioVolumeObject> getAudioList() {
        return audioList;
    }

    public void interruptThumbnailGet(String requestId) {
        interrupted.add(requestId);
    }

    /** Computes one peak per 10 ms of [startTime, endTime) (timeline ms) on a worker thread, then calls back. */
    public void updateVolumeObjects(String requestId, int interval, long startTime, long endTime, HAEAudioVolumeCallback callback) {
        THUMBNAILS.execute(() -> {
            if (audio == null) {
                callback.onAudioFail(1, "not an audio file: " + path);
                return;
            }
            CopyOnWriteArrayList<HAEAudioVolumeObject> list = new CopyOnWriteArrayList<>();
            try {
                // Source frames are read a second at a time into buffer, which holds frames bufFrom..bufFrom+bufCount.
                int chunk = audio.sampleRate;
                float[] buffer = new float[0];
                long bufFrom = 0;
                int bufCount = 0;
                for (long t = (startTime + SLICE_MS - 1) / SLICE_MS * SLICE_MS; t < endTime; t += SLICE_MS) {
                    if (interrupted.contains(requestId)) {
                        return;
                    }
                    double from = sourceFrameAt(t);
                    if (from < 0) {
                        continue;
                    }
                    double to = sourceFrameAt(Math.min(t + SLICE_MS, getEndTime() - 1));
                    long first = (long) from;
                    long last = Math.max(first + 1, to < 0 ? first + 1 : (long) to);
                    float peak = 0;
                    for (long f = first; f < last; f++) {
                        if (f < bufFrom || f >= bufFrom + bufCount) {
                            int want = (int) Math.max(chunk, last - f);
                            if (buffer.length < want * audio.channels) {
                                buffer = new float[want * audio.channels];
                            }
                            bufFrom = f;
                            bufCount = audio.read(f, want, buffer);
                            if (bufCount <= 0) {
                                break;
                            }
                        }
                        int at = (int) (f - bufFrom) * audio.channels;
                        for (int c = 0; c < audio.channels; c++) {
                            peak = Math.max(peak, Math.abs(buffer[at + c]));
                        }
                    }
                    list.add(new HAEAudioVolumeObject(t, Math.min(FULL_SCALE, Math.round(peak * volume * FULL_SCALE)), FULL_SCALE));
                }
            } catch (Exception e) {
                Log.w("HAEAudioAsset", "volume objects failed", e);
                callback.onAudioFail(2, String.valueOf(e.getMessage()));
                return;
            }
            audioList = list;
            callback.onAudioEnd();
        });
    }
}
