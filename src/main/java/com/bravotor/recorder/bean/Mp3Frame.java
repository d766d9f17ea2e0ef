/*
 * Describes one MP3 frame located inside a file. It holds the frame's index, raw header bytes,
 * length, start and end byte positions, and the decoded bit rate, sample rate and channel count.
 * It also keeps the File it belongs to. All fields are public and mutable, with plain getters and
 * setters and no validation. toString prints the header as hex through ByteUtils.
 */
package com.bravotor.recorder.bean;

import com.bravotor.util.ByteUtils;

import java.io.File;

public class Mp3Frame {
    public int id;
    public byte[] header;

    public int length;

    /**
     * Positions are int, so they can only address offsets up to Integer.MAX_VALUE bytes within the
     * file.
     */
    public int startPosition;
    public int endPosition;

    public int bitRate; // 比特率
    public int sampleRate;//采样率
    public int channelCount; //声道数
    /**
     * The positions above are offsets into this file; the frame itself does not hold the audio
     * bytes, only where they lie.
     */
    public File file;

    public int getBitRate() {
        return bitRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public File getFile() {
        return file;
    }

    public byte[] getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    @Override
    public String toString() {
        // The header is rendered as a hex string through ByteUtils rather than as the array's
        // default identity text.
        return "Mp3Frame{" +
                "id=" + id +
                ", header=" + ByteUtils.encodeHexString(header) +
                ", length=" + length +
                ", startPosition=" + startPosition +
                ", endPosition=" + endPosition +
                ", bitRate=" + bitRate +
                ", sampleRate=" + sampleRate +
                ", channelCount=" + channelCount +
                ", file=" + file +
                '}';
    }
}
