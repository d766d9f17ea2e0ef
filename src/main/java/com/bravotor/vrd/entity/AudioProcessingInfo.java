package com.bravotor.vrd.entity;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID. The numeric fields stay 0 until filled, and no units
 * are fixed here.
 */
public class AudioProcessingInfo implements Serializable {
    private static final long serialVersionUID = 2404174555469276590L;
    public String title;
    public String fileName;
    //the source file path
    public String originFilePath;
    //the new audio's path
    public String outputFilePath;

    public int sampleRate;
    public int bitrate;
    public int bitDepth;
    //the mark of the audio
    public String starStatus;
    public String format;
    public int sampleBit;
    public int channelCount;
}
