package com.bravotor.vrd.entity;

public class AudioWaveRequestInfo {
    public String filePath;
    public boolean isSegments = true; //use segments or not for wave request process
    /**
     * 3*60*1000 = 180000 ms of audio per segment sent asynchronously.
     */
    public int segmentsTime = 3*60*1000; // 3 minutes, 分片异步传输的音频长度
    /**
     * The segment index where sending starts. It counts from 1, not 0.
     */
    public int startPosition = 1; //开始传输的片的序号索引，从1开始
    public int internal = 3; //传输的多个片之间的数据间隔

    public long start;
    public long end;
}
