/*
 * transcodeAudio picks a path by source type. A WAV goes to transcodeWav on a new thread; any
 * other file goes to one shared LiTr MediaTransformer with an AAC target format. transcodeWav
 * reads the header and streams frames through mixFrame. It writes a placeholder header, then the
 * samples, then the real header, and posts start, progress, completion or error to the listener
 * through the main looper. skipFully and readFully loop until a skip or read is complete, or throw
 * EOFException.
 */
package com.bravotor.vrd.utils;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.log.LogUtil;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.TransformationOptions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Re-encodes a recording at a lower channel count and sample rate (compression). A WAV stays a
 * 16-bit PCM WAV and is resampled here; other formats go through LiTr as AAC.
 */
public class AudioCommonUtils {
    public static final String TAG = "AudioCommonUtils";
    /**
     * Built once on the first non-WAV call and shared after that; the application context keeps it
     * from holding an activity.
     */
    public static MediaTransformer mediaTransformer;

    /** The callbacks of LiTr's TransformationListener, all on the main thread. */
    public interface CompressListener extends TransformationListener {
    }

    public static void transcodeAudio(Context context, String srcPath, String dstPath, int channelCount, int sampleRate,
                                      int bitrate, int format, CompressListener listener) {
        // The destination file name is the task id passed to every listener callback.
        String taskName = new File(dstPath).getName();
        if (WavUtils.isWavFile(new File(srcPath))) {
            // The WAV work runs on its own thread, so this call returns at once.
            new Thread(() -> transcodeWav(srcPath, dstPath, channelCount, sampleRate, taskName, listener), TAG).start();
            return;
        }
        MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // The lock makes concurrent first calls build a single transformer.
        synchronized (AudioCommonUtils.class) {
            if (mediaTransformer == null) {
                mediaTransformer = new MediaTransformer(context.getApplicationContext());
            }
        }
        // LiTr reports to the listener under the same taskName.
        mediaTransformer.transform(taskName, Uri.fromFile(new File(srcPath)), dstPath, null, audioFormat, listener,
                (TransformationOptions) null);
    }

    /**
     * Mixes the channels, resamples by averaging the source frames that fall on each target frame
     * and writes 16-bit PCM with channelCount equal channels.
     */
    public static void transcodeWav(String srcPath, String dstPath, int channelCount, int sampleRate, String taskName,
                                    CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStarted(taskName));
        File dst = new File(dstPath);
        try {
            WavUtils.WavHeader header = WavUtils.getWavHeader(new File(srcPath));
            // Bytes per frame: stereo 16-bit gives 2*16/8 = 4. Zero would break the division
            // below, so it is rejected together with a zero sample rate.
            int frameBytes = header.channels * header.sampleBits / 8;
            if (frameBytes <= 0 || header.sampleRate <= 0) {
                throw new IOException("unsupported wav " + srcPath);
            }
            // Whole frames only: a trailing partial frame is dropped.
            long srcFrames = header.dataSize / frameBytes;
            // Source frames per output frame: 48000 to 16000 gives 3.0, and 44100 to 16000 gives
            // about 2.756.
            double step = (double) header.sampleRate / sampleRate;
            long dataLength = 0;
            if (dst.getParentFile() != null) {
                dst.getParentFile().mkdirs();
            }
            try (InputStream in = new BufferedInputStream(new FileInputStream(srcPath));
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(dst))) {
                skipFully(in, header.dataOffset);
                // Reserves HEADER_SIZE zero bytes; the real header is written once the data length
                // is known.
                out.write(new byte[WavUtils.HEADER_SIZE]);
                double nextEdge = step;
                double sum = 0;
                int count = 0;
                float last = 0;
                byte[] frame = new byte[frameBytes];
                for (long i = 1; i <= srcFrames; i++) {
                    readFully(in, frame);
                    last = mixFrame(frame, header.channels, header.sampleBits);
                    sum += last;
                    count++;
                    // With step 3, frames 1 to 3 are summed and at i = 3 one average is written
                    // and nextEdge becomes 6. With step 0.5, frame 1 passes edges 0.5 and 1.0: the
                    // first write is the average, and the second uses last because count is 0.
                    while (i >= nextEdge) {
                        // Clamped to -32768..32767 before writing.
                        int value = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, count > 0 ? sum / count : last));
                        for (int c = 0; c < channelCount; c++) {
                            // Little-endian, low byte first; every output channel gets the same
                            // mixed value.
                            out.write(value & 0xFF);
                            out.write((value >> 8) & 0xFF);
                            dataLength += 2;
                        }
                        nextEdge += step;
                        sum = 0;
                        count = 0;
                    }
                    // Posts progress every 100000 source frames: frame 100000 of 400000 posts
                    // 0.25.
                    if (i % 100000 == 0) {
                        float progress = (float) i / srcFrames;
                        main.post(() -> listener.onProgress(taskName, progress));
                    }
                }
            }
            // Runs after the streams have closed, so the header is written over a file that holds
            // all the data.
            WavUtils.writeHeader(dst, WavUtils.generateWavFileHeader((int) dataLength, sampleRate, channelCount, 16));
            main.post(() -> listener.onCompleted(taskName, Collections.emptyList()));
        } catch (IOException e) {
            LogUtil.e(TAG, "transcodeWav ", srcPath, e);
            // The partial output is removed before the error is posted.
            dst.delete();
            main.post(() -> listener.onError(taskName, e, Collections.emptyList()));
        }
    }

    /** The mean of a frame's channel samples on a 16-bit scale. */
    public static float mixFrame(byte[] frame, int channels, int sampleBits) {
        int bytes = sampleBits / 8;
        float sum = 0;
        for (int c = 0; c < channels; c++) {
            int offset = c * bytes;
            if (bytes == 1) {
                // 8-bit WAV samples are unsigned with 128 as silence: subtracting 128 and shifting
                // by 8 moves them to the 16-bit scale, so 255 becomes 127 << 8 = 32512.
                sum += ((frame[offset] & 0xFF) - 128) << 8;
            } else {
                // the two most significant bytes of a little-endian sample
                sum += (short) ((frame[offset + bytes - 2] & 0xFF) | (frame[offset + bytes - 1] << 8));
            }
        }
        // The mean of the channels: a stereo frame of 1000 and 3000 gives 2000.
        return sum / channels;
    }

    public static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            // A skip of zero or less is treated as end of stream.
            if (skipped <= 0) {
                throw new EOFException();
            }
            count -= skipped;
        }
    }

    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            // read returns -1 at end of stream, so a data chunk shorter than the header states
            // fails with EOFException.
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
    }
}
