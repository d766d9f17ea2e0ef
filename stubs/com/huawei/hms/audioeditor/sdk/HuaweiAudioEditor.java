// Stand-in for the HMS audio editor SDK (not served here): the editor; playing moves the position on a timer (no sound), export mixes the lanes into a 16-bit WAV.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HuaweiAudioEditor {
    private static final String TAG = "HuaweiAudioEditor";
    private static final long TICK_MS = 50;
    private static final int EXPORT_FAILED = 1;
    private static final int EXPORT_INTERRUPTED = 2;
    private static volatile HuaweiAudioEditor instance;

    public enum State {
        IDLE(0), PLAY(1), PAUSE(2), SEEK(3);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface PlayCallback {
        void onPlayProgress(long time);

        void onPlayStopped();

        void onPlayFinished();

        void onPlayFailed();
    }

    public interface SeekCallback {
        void onSeekFinished();
    }

    public interface ExportAudioCallback {
        void onCompileProgress(long time, long duration);

        void onCompileFinished();

        void onCompileFailed(int errCode, String errorMsg);
    }

    private final HAETimeLine timeLine = new HAETimeLine();
    private final ScheduledExecutorService player = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "HAEPlayer");
        t.setDaemon(true);
        return t;
    });
    private volatile State state = State.IDLE;
    private volatile PlayCallback playCallback;
    private volatile ExportAudioCallback exportCallback;
    private ScheduledFuture<?> ticker;
    private long playFrom;
    private long playEnd;
    private long playStartNanos;
    private volatile boolean exportInterrupted;

    HuaweiAudioEditor() {
    }

    /** A new editor, which getInstance then returns. */
    public static HuaweiAudioEditor create(Context context) {
        // The context is ignored, and each call replaces the editor that getInstance returns.
        instance = new HuaweiAudioEditor();
        return instance;
    }

    public static HuaweiAudioEditor getInstance() {
        return instance;
    }

    /**
     * Empty in this stub, so the editor works whether or not this is called, whereas the SDK sets
     * up its editing environment here.
     */
    public void initEnvironment() {
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    public State getState() {
        return state;
    }

    public void setPlayCallback(PlayCallback callback) {
        playCallback = callback;
    }

    public void setExportAudioCallback(ExportAudioCallback callback) {
        exportCallback = callback;
    }

    /** Plays start..end (timeline ms): the position advances in real time and is reported every 50 ms. */
    public synchronized void playTimeLine(long start, long end) {
        stopTicker();
        playFrom = Math.max(0, start);
        playEnd = Math.min(end, timeLine.getEndTime());
        timeLine.setCurrentTime(playFrom);
        if (playEnd <= playFrom && timeLine.getEndTime() == 0) {
            state = State.IDLE;
            post(() -> {
                PlayCallback callback = playCallback;
                if (callback != null) {
                    callback.onPlayFailed();
                }
            });
            return;
        }
        if (player.isShutdown()) {
            return;
        }
        state = State.PLAY;
        playStartNanos = System.nanoTime();
        ticker = player.scheduleAtFixedRate(this::tick, 0, TICK_MS, TimeUnit.MILLISECONDS);
    }

    /** Runs a callback on the player thread, or at once after stopEditor. */
    private void post(Runnable runnable) {
        try {
            player.execute(runnable);
        } catch (RejectedExecutionException e) {
            runnable.run();
        }
    }

    private void tick() {
        PlayCallback callback = playCallback;
        long position;
        boolean finished;
        synchronized (this) {
            if (state != State.PLAY) {
                return;
            }
            position = Math.min(playEnd, playFrom + (System.nanoTime() - playStartNanos) / 1_000_000);
            finished = position >= playEnd;
            timeLine.setCurrentTime(position);
            if (finished) {
                stopTicker();
                state = State.PAUSE;
            }
        }
        if (callback != null) {
            callback.onPlayProgress(position);
            if (finished) {
                callback.onPlayFinished();
            }
        }
    }

    public void pauseTimeLine() {
        boolean wasPlaying;
        synchronized (this) {
            wasPlaying = state == State.PLAY;
            if (wasPlaying) {
                timeLine.setCurrentTime(Math.min(playEnd, playFrom + (System.nanoTime() - playStartNanos) / 1_000_000));
                stopTicker();
                state = State.PAUSE;
            }
        }
        PlayCallback callback = playCallback;
        if (wasPlaying && callback != null) {
            post(callback::onPlayStopped);
        }
    }

    /** Moves the position (playback stops; callers resume it), then reports on the player thread. */
    public void seekTimeLine(long time, SeekCallback callback) {
        final State before;
        synchronized (this) {
            before = state;
            stopTicker();
            state = State.SEEK;
            timeLine.setCurrentTime(Math.min(Math.max(0, time), timeLine.getEndTime()));
        }
        post(() -> {
            synchronized (this) {
                if (state == State.SEEK) {
                    state = before == State.PLAY ? State.PAUSE : before;
                }
            }
            if (callback != null) {
                callback.onSeekFinished();
            }
        });
    }

    public void stopEditor() {
        synchronized (this) {
            stopTicker();
            state = State.IDLE;
        }
        player.shutdown();
        if (instance == this) {
            instance = null;
        }
    }

    private void stopTicker() {
        if (ticker != null) {
            ticker.cancel(false);
            ticker = null;
        }
    }

    /** Mixes every asset (its source window at its speed and volume) into a 16-bit WAV at the property's rate and channels. */
    public void exportAudio(HAEAudioProperty property, String outPath) {
        final ExportAudioCallback callback = exportCallback;
        final List<HAEAudioAsset> assets = new ArrayList<>();
        for (HAEAudioLane lane : timeLine.lanes()) {
            for (HAEAsset asset : lane.getAssets()) {
                assets.add((HAEAudioAsset) asset);
            }
        }
        final long duration = timeLine.getEndTime();
        final int rate = property.getSampleRate() > 0 ? property.getSampleRate() : 44100;
        final int channels = property.getChannels() > 0 ? property.getChannels() : 2;
        exportInterrupted = false;
        Thread thread = new Thread(() -> {
            File out = new File(outPath);
            try {
                if (assets.isEmpty() || duration <= 0) {
                    throw new IllegalStateException("nothing on the timeline");
                }
                render(assets, duration, rate, channels, out, callback);
            } catch (Exception e) {
                out.delete();
                Log.w(TAG, "export failed", e);
                if (callback != null) {
                    callback.onCompileFailed(exportInterrupted ? EXPORT_INTERRUPTED : EXPORT_FAILED, String.valueOf(e.getMessage()));
                }
                return;
            }
            if (callback != null) {
                callback.onCompileFinished();
            }
        }, "HAEExport");
        thread.setDaemon(true);
        thread.start();
    }

    public void interruptAudioExport() {
        exportInterrupted = true;
    }

    private void render(List<HAEAudioAsset> assets, long duration, int rate, int channels, File out, ExportAudioCallback callback) throws Exception {
        long totalFrames = duration * rate / 1000;
        int block = rate;
        float[] mix = new float[block * channels];
        float[] frame = new float[channels];
        float[] src = new float[0];
        try (PcmAudio.WavWriter writer = new PcmAudio.WavWriter(out, rate, channels)) {
            for (long o = 0; o < totalFrames; o += block) {
                if (exportInterrupted) {
                    throw new InterruptedException("export interrupted");
                }
                int n = (int) Math.min(block, totalFrames - o);
                java.util.Arrays.fill(mix, 0f);
                for (HAEAudioAsset asset : assets) {
                    PcmAudio audio = asset.getAudio();
                    // The output frames of this block that the asset covers, and the source frames they need.
                    long a = Math.max(o, (long) Math.ceil(asset.getStartTime() * (double) rate / 1000));
                    long b = Math.min(o + n, (long) Math.ceil(asset.getEndTime() * (double) rate / 1000));
                    double s0 = asset.sourceFrameAt(a * 1000.0 / rate);
                    double s1 = asset.sourceFrameAt((b - 1) * 1000.0 / rate);
                    if (a >= b || s0 < 0) {
                        continue;
                    }
                    long from = (long) s0;
                    double last = Math.max(s0, s1);
                    int count = (int) ((long) Math.ceil(last) - from + 2);
                    if (src.length < count * audio.channels) {
                        src = new float[count * audio.channels];
                    }
                    int got = audio.read(from, count, src);
                    for (long f = a; f < b && got > 0; f++) {
                        int i = (int) (f - o);
                        double s = asset.sourceFrameAt(f * 1000.0 / rate);
                        if (s < 0) {
                            continue;
                        }
                        double pos = s - from;
                        int k = Math.max(0, Math.min((int) pos, got - 1));
                        int k1 = Math.min(k + 1, got - 1);
                        audio.mix(src, k, k1, (float) (pos - (int) pos), frame);
                        for (int c = 0; c < channels; c++) {
                            mix[i * channels + c] += frame[c] * asset.getVolume();
                        }
                    }
                }
                for (int i = 0; i < n; i++) {
                    System.arraycopy(mix, i * channels, frame, 0, channels);
                    writer.write(frame);
                }
                if (callback != null) {
                    callback.onCompileProgress((o + n) * 1000 / rate, duration);
                }
            }
        }
    }
}
