// Stand-in for the Microsoft Speech SDK (not served here; the real one needs the cloud service): writes a WAV for the text (80 ms per character: a soft tone for letters and digits, silence otherwise) to the configured file, then fires SynthesisCompleted.
package com.microsoft.cognitiveservices.speech;

import android.util.Log;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechSynthesizer {
    private static final int RATE = 16000;
    private static final int MS_PER_CHAR = 80;

    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();

    private final AudioConfig audioConfig;
    private volatile boolean stopped;

    public SpeechSynthesizer(SpeechConfig speechConfig, AutoDetectSourceLanguageConfig autoDetectSourceLangConfig, AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    /** Writes the audio on a worker thread; the result tells it has started. */
    public SpeechSynthesisResult StartSpeakingText(String text) {
        stopped = false;
        Thread thread = new Thread(() -> {
            long frames = 0;
            try {
                frames = write(text == null ? "" : text);
            } catch (IOException e) {
                Log.w("SpeechSynthesizer", "cannot write audio", e);
            }
            if (stopped) {
                return;
            }
            long ticks = frames * 10_000_000L / RATE;
            ResultReason reason = ticks > 0 ? ResultReason.SynthesizingAudioCompleted : ResultReason.Canceled;
            SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(reason, ticks)));
        }, "SpeechSynthesizer");
        thread.setDaemon(true);
        thread.start();
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, 0);
    }

    public Future<Void> StopSpeakingAsync() {
        stopped = true;
        return CompletableFuture.completedFuture(null);
    }

    /** Releases the synthesizer; a synthesis still running ends without its event. */
    public void close() {
        stopped = true;
    }

    /** 16 kHz 16-bit mono, as the service's default output; returns the frames written. */
    private long write(String text) throws IOException {
        String path = audioConfig == null ? null : audioConfig.getWavFile();
        int perChar = RATE * MS_PER_CHAR / 1000;
        long frames = (long) text.length() * perChar;
        if (path == null || frames == 0) {
            return 0;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header(frames * 2));
            byte[] pcm = new byte[perChar * 2];
            for (int i = 0; i < text.length() && !stopped; i++) {
                boolean voiced = Character.isLetterOrDigit(text.charAt(i));
                for (int n = 0; n < perChar; n++) {
                    // A 220 Hz tone faded in and out within each character.
                    double env = Math.sin(Math.PI * n / perChar);
                    short s = voiced ? (short) (6000 * env * Math.sin(2 * Math.PI * 220 * n / RATE)) : 0;
                    pcm[2 * n] = (byte) s;
                    pcm[2 * n + 1] = (byte) (s >> 8);
                }
                out.write(pcm);
            }
        }
        return frames;
    }

    private static byte[] header(long dataBytes) {
        byte[] h = new byte[44];
        int[][] fields = {{4, (int) (36 + dataBytes)}, {16, 16}, {24, RATE}, {28, RATE * 2}, {40, (int) dataBytes}};
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        for (int[] f : fields) {
            for (int b = 0; b < 4; b++) {
                h[f[0] + b] = (byte) (f[1] >> (8 * b));
            }
        }
        h[20] = 1;
        h[22] = 1;
        h[32] = 2;
        h[34] = 16;
        return h;
    }
}
