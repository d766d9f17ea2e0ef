// Stand-in for the HMS audio editor SDK (not served here): runs a file job on a worker thread: a WAV of the input, resampled by a pitch factor and each frame through an effect's filter when given (a plain copy when it cannot be read as audio).
package com.huawei.hms.audioeditor.sdk;

import android.util.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class FileEffect {
    static final int ERROR_INPUT = 2001;
    static final int ERROR_WRITE = 2002;

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HAEFileEffect");
        t.setDaemon(true);
        return t;
    });

    interface Listener {
        void onProgress(int percent);

        void onDone(String path);

        void onFail(int code, String message);

        void onCancel();
    }

    private volatile boolean cancelled;

    void cancel() {
        cancelled = true;
    }

    /** Copies in to outDir/name.wav (or name plus the input's extension for a plain copy). */
    void copyInto(String in, String outDir, String name, Listener listener) {
        applyInto(in, outDir, name, 1, null, listener);
    }

    /** Writes in to outDir/name.wav read step frames at a time (a pitch factor) through filter; a plain copy when in is not audio. */
    void applyInto(String in, String outDir, String name, double step, PcmAudio.Filter filter, Listener listener) {
        WORKER.execute(() -> {
            PcmAudio audio = PcmAudio.open(in);
            String out = outDir + File.separator + name + (audio != null ? ".wav" : extension(in));
            run(in, out, audio, 0, 0, step, filter, listener);
        });
    }

    /** Copies in to out: a WAV at rate and channels (0 keeps the input's) when out ends in .wav and in is audio, else a plain copy. */
    void copyTo(String in, String out, int rate, int channels, Listener listener) {
        WORKER.execute(() -> {
            PcmAudio audio = out.toLowerCase().endsWith(".wav") ? PcmAudio.open(in) : null;
            run(in, out, audio, rate, channels, 1, null, listener);
        });
    }

    private void run(String in, String out, PcmAudio audio, int rate, int channels, double step, PcmAudio.Filter filter, Listener listener) {
        if (in == null || !new File(in).isFile()) {
            listener.onFail(ERROR_INPUT, "input not found: " + in);
            return;
        }
        try {
            listener.onProgress(0);
            if (audio != null) {
                audio.writeWav(new File(out), rate, channels, step, filter, new PcmAudio.Progress() {
                    @Override
                    public void onProgress(int percent) {
                        listener.onProgress(percent);
                    }

                    @Override
                    public boolean cancelled() {
                        return cancelled;
                    }
                });
            } else {
                PcmAudio.copy(new File(in), new File(out));
                listener.onProgress(100);
            }
        } catch (Exception e) {
            new File(out).delete();
            if (cancelled) {
                listener.onCancel();
            } else {
                Log.w("FileEffect", "cannot write " + out, e);
                listener.onFail(ERROR_WRITE, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (cancelled) {
            new File(out).delete();
            listener.onCancel();
        } else {
            listener.onDone(out);
        }
    }

    private static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
