/*
 * Serializable value object that bundles six parameters passed together when a transcription
 * begins. The constructor copies each argument into the public field of the same name, so callers
 * must keep argument order aligned with those fields.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;

public class BeginTransInfo implements Serializable {

    private static final long serialVersionUID = 3842851882928493353L;

    public String s3_file_id;
    public long total_size;
    public long start_time;
    public int num_channels;
    public int frame_width;
    public int frame_rate;

    public BeginTransInfo(String s3_file_id, long total_size, long start_time, int num_channels, int frame_width, int frame_rate) {
        this.s3_file_id = s3_file_id;
        this.total_size = total_size;
        this.start_time = start_time;
        this.num_channels = num_channels;
        this.frame_width = frame_width;
        this.frame_rate = frame_rate;
    }
}
