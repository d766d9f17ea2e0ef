/*
 * Plain holder of seven long counters for consumed, purchased, remaining and subscribed time,
 * carried as the payload of ConsumedTimeResponse. Each field starts at 0 and changes only through
 * its setter. Unlike StatusInfo, which derives available time from similarly named fields, this
 * class computes nothing.
 */
package com.bravotor.plat.communication.googlebilling.entity;

public class ConsumedTimeInfo {
    /**
     * Same name as the StatusInfo field that feeds its used summary time.
     */
    private long consumed_summay_time;
    private long consumed_trancript_time;
    private long single_left_time;
    private long summary_purchase_time;
    private long total_left_time;
    private long total_sub_time;
    /**
     * Spelled transcript_purchase_time here but trancript_purchase_time in StatusInfo, so any
     * mapping between the two classes has to pair these two fields by hand.
     */
    private long transcript_purchase_time;

    public long getConsumed_summay_time() {
        return this.consumed_summay_time;
    }

    public long getConsumed_trancript_time() {
        return this.consumed_trancript_time;
    }

    public long getSingle_left_time() {
        return this.single_left_time;
    }

    public long getSummary_purchase_time() {
        return this.summary_purchase_time;
    }

    public long getTotal_left_time() {
        return this.total_left_time;
    }

    public long getTotal_sub_time() {
        return this.total_sub_time;
    }

    public long getTranscript_purchase_time() {
        return this.transcript_purchase_time;
    }

    public void setConsumed_summay_time(long consumed_summay_time) {
        this.consumed_summay_time = consumed_summay_time;
    }

    public void setConsumed_trancript_time(long consumed_trancript_time) {
        this.consumed_trancript_time = consumed_trancript_time;
    }

    public void setSingle_left_time(long single_left_time) {
        this.single_left_time = single_left_time;
    }

    public void setSummary_purchase_time(long summary_purchase_time) {
        this.summary_purchase_time = summary_purchase_time;
    }

    public void setTotal_left_time(long total_left_time) {
        this.total_left_time = total_left_time;
    }

    public void setTotal_sub_time(long total_sub_time) {
        this.total_sub_time = total_sub_time;
    }

    public void setTranscript_purchase_time(long transcript_purchase_time) {
        this.transcript_purchase_time = transcript_purchase_time;
    }
}
