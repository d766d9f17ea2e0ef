// Stand-in for the HMS audio editor SDK (not served here): the waveform cache; files are read (MP3 decoded) when asked, so the cache calls only check them.
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import com.huawei.hms.audioeditor.sdk.PcmAudio;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class WaveformManager {
    private static final WaveformManager INSTANCE = new WaveformManager();

    public static WaveformManager getInstance() {
        return INSTANCE;
    }

    public boolean isValidAudio(String path) {
        return PcmAudio.open(path) != null;
    }

    public void cleanWaveThumbnailCache(List<String> paths) {
    }

    /** Opens each file (decoding an MP3 once) and counts the latch down once per file. */
    public void generateWaveThumbnailCache(List<String> paths, CountDownLatch latch) {
        for (String path : paths) {
            PcmAudio.open(path);
            latch.countDown();
        }
    }

    public String generateThumbNailRequestId() {
        return UUID.randomUUID().toString();
    }

    public void interrupt(String requestId) {
    }

    public void releaseAll() {
    }
}
