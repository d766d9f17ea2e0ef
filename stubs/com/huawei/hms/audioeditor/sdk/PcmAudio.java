// Stand-in helper for the HMS audio editor SDK (not served here; no SDK API): reads WAV files (MP3 first decoded by jump3r) and writes 16-bit WAV.
package com.huawei.hms.audioeditor.sdk;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class PcmAudio {
    private static final String TAG = "PcmAudio";

    public final File file;
    public final int sampleRate;
    public final int channels;
    private final int bits;
    private final boolean isFloat;
    private final long dataOffset;
    public final long frames;

    private PcmAudio(File file, int sampleRate, int channels, int bits, boolean isFloat, long dataOffset, long frames) {
        this.file = file;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
        this.isFloat = isFloat;
        this.dataOffset = dataOffset;
        this.frames = frames;
    }

    /** The audio of path, or null when it is neither WAV nor MP3 (or unreadable). */
    public static PcmAudio open(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            byte[] head = new byte[12];
            try (InputStream in = new FileInputStream(file)) {
                if (in.read(head) < 12) {
                    return null;
                }
            }
            if (head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F' && head[8] == 'W' && head[9] == 'A') {
                return parseWav(file);
            }
            boolean id3 = head[0] == 'I' && head[1] == 'D' && head[2] == '3';
            boolean frameSync = (head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0;
            if (id3 || frameSync) {
                File decoded = decodeMp3(file);
                return decoded == null ? null : parseWav(decoded);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + path, e);
        }
        return null;
    }

    public long durationMs() {
        return frames * 1000 / sampleRate;
    }

    public long frameAt(long ms) {
        return Math.max(0, Math.min(frames, ms * sampleRate / 1000));
    }

    /** Reads up to count frames from frame into dst (interleaved, -1..1); returns the frames read. */
    public int read(long frame, int count, float[] dst) throws IOException {
        if (frame >= frames || count <= 0) {
            return 0;
        }
        count = (int) Math.min(count, frames - frame);
        int bytesPerSample = bits / 8;
        byte[] raw = new byte[count * channels * bytesPerSample];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(dataOffset + frame * channels * bytesPerSample);
            int got = 0;
            while (got < raw.length) {
                int n = in.read(raw, got, raw.length - got);
                if (n < 0) {
                    break;
                }
                got += n;
            }
            count = got / (channels * bytesPerSample);
        }
        for (int i = 0, p = 0; i < count * channels; i++, p += bytesPerSample) {
            dst[i] = sample(raw, p);
        }
        return count;
    }

    private float sample(byte[] b, int p) {
        switch (bits) {
            case 8:
                return ((b[p] & 0xFF) - 128) / 128f;
            case 16:
                return (short) ((b[p] & 0xFF) | (b[p + 1] << 8)) / 32768f;
            case 24:
                return ((b[p] & 0xFF) | ((b[p + 1] & 0xFF) << 8) | (b[p + 2] << 16)) / 8388608f;
            default:
                int v = (b[p] & 0xFF) | ((b[p + 1] & 0xFF) << 8) | ((b[p + 2] & 0xFF) << 16) | (b[p + 3] << 24);
                return isFloat ? Float.intBitsToFloat(v) : v / 2147483648f;
        }
    }

    /** Writes this audio as 16-bit WAV at rate and channel count (0 keeps this audio's), mixing and resampling as needed. */
    public void writeWav(File out, int rate, int outChannels, Progress progress) throws IOException {
        writeWav(out, rate, outChannels, 1, null, progress);
    }

    /** As writeWav, reading step source frames per output frame (a pitch factor: above 1 higher and shorter) and passing each output frame through filter when one is given. */
    public void writeWav(File out, int rate, int outChannels, double step, Filter filter, Progress progress) throws IOException {
        rate = rate > 0 ? rate : sampleRate;
        outChannels = outChannels > 0 ? outChannels : channels;
        double ratio = sampleRate * step / rate;
        long outFrames = (long) (frames / ratio);
        try (WavWriter writer = new WavWriter(out, rate, outChannels)) {
            int block = 8192;
            float[] src = new float[((int) Math.ceil(block * ratio) + 2) * channels];
            float[] frame = new float[outChannels];
            for (long o = 0; o < outFrames; o += block) {
                if (progress != null && progress.cancelled()) {
                    throw new IOException("cancelled");
                }
                int n = (int) Math.min(block, outFrames - o);
                long first = (long) (o * ratio);
                int got = read(first, (int) Math.ceil(n * ratio) + 2, src);
                for (int i = 0; i < n && got > 0; i++) {
                    double pos = (o + i) * ratio - first;
                    int k = Math.min((int) pos, got - 1);
                    int k1 = Math.min(k + 1, got - 1);
                    float f = (float) (pos - (int) pos);
                    mix(src, k, k1, f, frame);
                    if (filter != null) {
                        filter.apply(frame);
                    }
                    writer.write(frame);
                }
                if (progress != null) {
                    progress.onProgress((int) ((o + n) * 100 / Math.max(1, outFrames)));
                }
            }
        }
    }

    /** An effect's work on one frame (its samples, -1..1, rewritten in place). */
    public interface Filter {
        void apply(float[] frame);
    }

    /** Interpolates frame k..k1 of src (this audio's channels) into dst (its own channel count). */
    public void mix(float[] src, int k, int k1, float f, float[] dst) {
        for (int c = 0; c < dst.length; c++) {
            float v;
            if (channels == dst.length) {
                v = src[k * channels + c] * (1 - f) + src[k1 * channels + c] * f;
            } else if (channels == 1) {
                v = src[k] * (1 - f) + src[k1] * f;
            } else {
                float a = 0;
                float b = 0;
                for (int s = 0; s < channels; s++) {
                    a += src[k * channels + s];
                    b += src[k1 * channels + s];
                }
                v = (a * (1 - f) + b * f) / channels;
            }
            dst[c] = v;
        }
    }

    /** Progress of a long write; cancelled() stops it. */
    public interface Progress {
        void onProgress(int percent);

        boolean cancelled();
    }

    /** Streams 16-bit PCM frames into a WAV file and fills in the sizes on close. */
    public static final class WavWriter implements AutoCloseable {
        private final RandomAccessFile out;
        private final byte[] buffer = new byte[65536];
        private int used;
        private long dataBytes;

        public WavWriter(File file, int rate, int channels) throws IOException {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(header(rate, channels, 0));
        }

        public void write(float[] frame) throws IOException {
            for (float v : frame) {
                int s = Math.round(Math.max(-1f, Math.min(1f, v)) * 32767f);
                if (used + 2 > buffer.length) {
                    flush();
                }
                buffer[used++] = (byte) s;
                buffer[used++] = (byte) (s >> 8);
            }
        }

        private void flush() throws IOException {
            out.write(buffer, 0, used);
            dataBytes += used;
            used = 0;
        }

        @Override
        public void close() throws IOException {
            flush();
            out.seek(4);
            out.write(le32(36 + dataBytes));
            out.seek(40);
            out.write(le32(dataBytes));
            out.close();
        }
    }

    public static byte[] header(int rate, int channels, long dataBytes) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF".getBytes());
        put(h, 4, le32(36 + dataBytes));
        put(h, 8, "WAVEfmt ".getBytes());
        put(h, 16, le32(16));
        h[20] = 1;
        h[22] = (byte) channels;
        put(h, 24, le32(rate));
        put(h, 28, le32((long) rate * channels * 2));
        h[32] = (byte) (channels * 2);
        h[34] = 16;
        put(h, 36, "data".getBytes());
        put(h, 40, le32(dataBytes));
        return h;
    }

    private static void put(byte[] dst, int at, byte[] src) {
        System.arraycopy(src, 0, dst, at, src.length);
    }

    private static byte[] le32(long v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    public static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static PcmAudio parseWav(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 12;
            int format = 0;
            int channels = 0;
            int rate = 0;
            int bits = 0;
            while (pos + 8 <= in.length()) {
                in.seek(pos);
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;
                String name = new String(id);
                if (name.equals("fmt ")) {
                    format = Short.reverseBytes(in.readShort()) & 0xFFFF;
                    channels = Short.reverseBytes(in.readShort());
                    rate = Integer.reverseBytes(in.readInt());
                    in.skipBytes(6);
                    bits = Short.reverseBytes(in.readShort());
                    if (format == 0xFFFE && size >= 40) {
                        in.skipBytes(8);
                        format = Short.reverseBytes(in.readShort()) & 0xFFFF;
                    }
                } else if (name.equals("data")) {
                    long available = in.length() - pos - 8;
                    // A header written before the data is complete may give 0 or too much.
                    long length = size == 0 || size > available ? available : size;
                    boolean ok = (format == 1 && (bits == 8 || bits == 16 || bits == 24 || bits == 32))
                            || (format == 3 && bits == 32);
                    if (!ok || channels <= 0 || rate <= 0) {
                        return null;
                    }
                    return new PcmAudio(file, rate, channels, bits, format == 3, pos + 8, length / (channels * (bits / 8)));
                }
                pos += 8 + size + (size & 1);
            }
        }
        return null;
    }

    private static final Object DECODE_LOCK = new Object();

    /** MP3 decoded once into a WAV in the temp folder, keyed by path, size and time. */
    private static File decodeMp3(File mp3) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "hae-decoded");
        String key = Integer.toHexString((mp3.getAbsolutePath() + mp3.length() + mp3.lastModified()).hashCode());
        File wav = new File(dir, key + ".wav");
        synchronized (DECODE_LOCK) {
            if (wav.isFile() && wav.length() > 44) {
                return wav;
            }
            dir.mkdirs();
            try {
                int rc = new de.sciss.jump3r.Main().run(new String[]{"--silent", "--decode", mp3.getAbsolutePath(), wav.getAbsolutePath()});
                return rc == 0 && wav.length() > 44 ? wav : null;
            } catch (Exception | Error e) {
                Log.w(TAG, "cannot decode " + mp3, e);
                wav.delete();
                return null;
            }
        }
    }
}
