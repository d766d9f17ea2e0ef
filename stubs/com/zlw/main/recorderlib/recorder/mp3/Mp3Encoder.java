// Stand-in for the RecorderLib native LAME binding (JitPack, not served here): the same calls on jump3r, a Java LAME.
package com.zlw.main.recorderlib.recorder.mp3;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

/**
 * Keeps one static jump3r LAME encoder that each init closes and replaces, with every call
 * synchronized on the class. encode interleaves the samples as 16-bit little-endian PCM and feeds
 * them in chunks of the encoder's PCM buffer size. flush cuts its output to mp3buf's length.
 */
public class Mp3Encoder {
    private static LameEncoder encoder;
    private static int channels;

    public static synchronized void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        close();
        channels = outChannel;
        AudioFormat source = new AudioFormat(inSampleRate, 16, outChannel, true, false);
        int mode = outChannel == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO;
        encoder = new LameEncoder(source, outBitrate, mode, LameEncoder.QUALITY_LOW, false);
        encoder.setFormat(source, new AudioFormat(outSampleRate, 16, outChannel, true, false));
    }

    /** As lame_encode_buffer: samples frames, left (and right for stereo); returns the MP3 bytes written, -1 if mp3buf is too small. */
    public static synchronized int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        if (encoder == null) {
            return -3;
        }
        byte[] pcm = new byte[samples * channels * 2];
        int p = 0;
        for (int i = 0; i < samples; i++) {
            p = put(pcm, p, bufferLeft[i]);
            if (channels == 2) {
                p = put(pcm, p, bufferRight[i]);
            }
        }
        byte[] out = new byte[encoder.getMP3BufferSize()];
        int written = 0;
        for (int off = 0; off < pcm.length; off += encoder.getPCMBufferSize()) {
            int len = Math.min(encoder.getPCMBufferSize(), pcm.length - off);
            int n = encoder.encodeBuffer(pcm, off, len, out);
            if (written + n > mp3buf.length) {
                return -1;
            }
            System.arraycopy(out, 0, mp3buf, written, n);
            written += n;
        }
        return written;
    }

    public static synchronized int flush(byte[] mp3buf) {
        if (encoder == null) {
            return -3;
        }
        byte[] out = new byte[Math.max(encoder.getMP3BufferSize(), 7200)];
        int n = encoder.encodeFinish(out);
        n = Math.min(n, mp3buf.length);
        System.arraycopy(out, 0, mp3buf, 0, n);
        return n;
    }

    public static synchronized void close() {
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
    }

    private static int put(byte[] pcm, int p, short s) {
        pcm[p] = (byte) s;
        pcm[p + 1] = (byte) (s >> 8);
        return p + 2;
    }
}
