// Stand-in for FFmpegKit (retired, not served here): runs the one command the app gives, "-i IN.wav -af silenceremove=stop_periods=-1:stop_duration=D:stop_threshold=TdB OUT.wav"; any other command ends with return code 1.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKit {
    private static final String TAG = "ffmpeg-kit";
    private static final Pattern SILENCE_REMOVE = Pattern.compile(
            "silenceremove=stop_periods=-1:stop_duration=([0-9.]+):stop_threshold=(-?[0-9.]+)dB");

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession();
        // Each call starts its own daemon thread here, while FFmpegKit runs async sessions on a
        // shared executor that limits how many run at once; the callback here runs on that new
        // thread.
        Thread thread = new Thread(() -> {
            session.start();
            try {
                run(arguments);
                session.finish(ReturnCode.SUCCESS);
            } catch (Exception e) {
                Log.w(TAG, "command failed", e);
                session.finish(1);
            }
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "FFmpegKit");
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    private static void run(String[] args) throws Exception {
        Matcher filter = args.length == 5 && args[0].equals("-i") && args[2].equals("-af") ? SILENCE_REMOVE.matcher(args[3]) : null;
        if (filter == null || !filter.matches()) {
            throw new IllegalArgumentException("unsupported command: " + String.join(" ", args));
        }
        removeSilence(new File(args[1]), new File(args[4]), Double.parseDouble(filter.group(1)), Double.parseDouble(filter.group(2)));
    }

    /**
     * Drops every stretch of at least minSilence seconds whose level (RMS of 20 ms windows, any
     * channel) stays below thresholdDb dBFS. Input and output are PCM WAV of the same format.
     */
    static void removeSilence(File in, File out, double minSilence, double thresholdDb) throws Exception {
        try (RandomAccessFile src = new RandomAccessFile(in, "r")) {
            Wav wav = Wav.read(src);
            int frameBytes = wav.channels * wav.bits / 8;
            int window = Math.max(1, wav.rate / 50);
            long frames = wav.dataLength / frameBytes;
            long windows = (frames + window - 1) / window;
            double threshold = Math.pow(10, thresholdDb / 20);
            // Loud windows, then the windows to keep: all but silent runs of at least minSilence.
            boolean[] keep = new boolean[(int) windows];
            byte[] buffer = new byte[window * frameBytes];
            src.seek(wav.dataOffset);
            // Silence is judged per fixed 20 ms block, so cuts fall on block edges, whereas
            // ffmpeg's silenceremove tracks a window that slides sample by sample.
            for (int w = 0; w < windows; w++) {
                int n = (int) Math.min(window, frames - (long) w * window);
                src.readFully(buffer, 0, n * frameBytes);
                keep[w] = wav.loudest(buffer, n) >= threshold;
            }
            int minRun = (int) Math.ceil(minSilence * 50);
            for (int w = 0; w < windows; ) {
                if (keep[w]) {
                    w++;
                    continue;
                }
                int end = w;
                while (end < windows && !keep[end]) {
                    end++;
                }
                if (end - w < minRun) {
                    for (int i = w; i < end; i++) {
                        keep[i] = true;
                    }
                }
                w = end;
            }
            List<long[]> ranges = new ArrayList<>();
            for (int w = 0; w < windows; w++) {
                if (keep[w]) {
                    long from = (long) w * window * frameBytes;
                    long to = Math.min(frames, (long) (w + 1) * window) * frameBytes;
                    if (!ranges.isEmpty() && ranges.get(ranges.size() - 1)[1] == from) {
                        ranges.get(ranges.size() - 1)[1] = to;
                    } else {
                        ranges.add(new long[]{from, to});
                    }
                }
            }
            try (RandomAccessFile dst = new RandomAccessFile(out, "rw")) {
                dst.setLength(0);
                // The input's header, including every chunk before the data, is copied as it
                // stands and only its two sizes are patched below, whereas ffmpeg's WAV muxer
                // writes a fresh header of its own.
                dst.write(wav.header, 0, (int) wav.dataOffset);
                long written = 0;
                byte[] copy = new byte[65536];
                for (long[] range : ranges) {
                    src.seek(wav.dataOffset + range[0]);
                    for (long left = range[1] - range[0]; left > 0; ) {
                        int n = (int) Math.min(copy.length, left);
                        src.readFully(copy, 0, n);
                        dst.write(copy, 0, n);
                        left -= n;
                        written += n;
                    }
                }
                dst.seek(4);
                dst.writeInt(Integer.reverseBytes((int) (wav.dataOffset - 8 + written)));
                dst.seek(wav.dataOffset - 4);
                dst.writeInt(Integer.reverseBytes((int) written));
            }
        }
    }

    /** The layout of a PCM WAV (8/16/24/32-bit integer samples). */
    private static final class Wav {
        byte[] header;
        long dataOffset;
        long dataLength;
        int channels;
        int rate;
        int bits;

        static Wav read(RandomAccessFile in) throws Exception {
            byte[] riff = new byte[12];
            in.readFully(riff);
            if (!new String(riff, 0, 4).equals("RIFF") || !new String(riff, 8, 4).equals("WAVE")) {
                throw new IllegalArgumentException("not a WAV file");
            }
            Wav wav = new Wav();
            long pos = 12;
            int format = 0;
            while (pos + 8 <= in.length()) {
                in.seek(pos);
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;
                if (new String(id).equals("fmt ")) {
                    format = Short.reverseBytes(in.readShort());
                    wav.channels = Short.reverseBytes(in.readShort());
                    wav.rate = Integer.reverseBytes(in.readInt());
                    in.skipBytes(6);
                    wav.bits = Short.reverseBytes(in.readShort());
                } else if (new String(id).equals("data")) {
                    wav.dataOffset = pos + 8;
                    long available = in.length() - wav.dataOffset;
                    wav.dataLength = size == 0 || size > available ? available : size;
                    break;
                }
                pos += 8 + size + (size & 1);
            }
            boolean pcm = format == 1 || format == -2;
            if (!pcm || wav.dataOffset == 0 || wav.channels <= 0 || wav.rate <= 0 || wav.bits % 8 != 0 || wav.bits == 0) {
                throw new IllegalArgumentException("not a PCM WAV file");
            }
            wav.header = new byte[(int) wav.dataOffset];
            in.seek(0);
            in.readFully(wav.header);
            return wav;
        }

        /** The largest per-channel RMS (0..1) of n frames. */
        double loudest(byte[] b, int n) {
            int bytes = bits / 8;
            double scale = 1.0 / (1L << (bits - 1));
            double loudest = 0;
            for (int c = 0; c < channels; c++) {
                double sum = 0;
                for (int f = 0; f < n; f++) {
                    int p = (f * channels + c) * bytes;
                    double v;
                    if (bytes == 1) {
                        v = ((b[p] & 0xFF) - 128) / 128.0;
                    } else {
                        long s = b[p + bytes - 1];
                        for (int k = bytes - 2; k >= 0; k--) {
                            s = (s << 8) | (b[p + k] & 0xFF);
                        }
                        v = s * scale;
                    }
                    sum += v * v;
                }
                loudest = Math.max(loudest, Math.sqrt(sum / Math.max(1, n)));
            }
            return loudest;
        }
    }
}
