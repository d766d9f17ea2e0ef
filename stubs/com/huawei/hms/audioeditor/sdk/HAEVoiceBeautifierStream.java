// Stand-in for the HMS audio editor SDK (not served here): the beautifier on PCM chunks; it cannot beautify, so each chunk comes back unchanged.
package com.huawei.hms.audioeditor.sdk;

public class HAEVoiceBeautifierStream {
    private static final int ERROR_FORMAT = 2003;

    public void setVoiceBeautifierType(VoiceBeautifierType type) {
    }

    /** 0 for 16-bit PCM with one or two channels at 8..48 kHz, else an error code. */
    public int setAudioFormat(int bitDepth, int channels, int sampleRate) {
        boolean ok = bitDepth == 16 && (channels == 1 || channels == 2) && sampleRate >= 8000 && sampleRate <= 48000;
        return ok ? 0 : ERROR_FORMAT;
    }

    public byte[] applyPcmData(byte[] pcm) {
        return pcm == null ? null : pcm.clone();
    }
}
