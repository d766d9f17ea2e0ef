// Stand-in for the HMS audio editor SDK (not served here): the beautifier on 16-bit PCM chunks, plainly: it evens the level, moving each chunk's gain toward a target RMS.
package com.huawei.hms.audioeditor.sdk;

public class HAEVoiceBeautifierStream {
    private static final int ERROR_FORMAT = 2003;
    // The RMS a chunk is brought to (of full scale), the most gain, and the RMS below which a chunk counts as silence.
    private static final double TARGET = 0.25;
    private static final double MAX_GAIN = 8;
    private static final double SILENCE = 0.003;

    private float gain = 1f;

    public void setVoiceBeautifierType(VoiceBeautifierType type) {
    }

    /** 0 for 16-bit PCM with one or two channels at 8..48 kHz, else an error code. */
    public int setAudioFormat(int bitDepth, int channels, int sampleRate) {
        boolean ok = bitDepth == 16 && (channels == 1 || channels == 2) && sampleRate >= 8000 && sampleRate <= 48000;
        return ok ? 0 : ERROR_FORMAT;
    }

    /** The chunk with its gain ramped from the last chunk's to TARGET / its RMS; silence keeps the gain. */
    public byte[] applyPcmData(byte[] pcm) {
        if (pcm == null) {
            return null;
        }
        int n = pcm.length / 2;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            double v = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8)) / 32768.0;
            sum += v * v;
        }
        double rms = Math.sqrt(sum / Math.max(1, n));
        float target = rms < SILENCE ? gain : (float) Math.min(MAX_GAIN, TARGET / rms);
        byte[] out = pcm.clone();
        for (int i = 0; i < n; i++) {
            float g = gain + (target - gain) * (i + 1) / n;
            int v = Math.round((short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8)) * g);
            v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        gain = target;
        return out;
    }
}
