/*
 * Four states for a voice change entry: NORMAL, HANDLING, PLAYING and STOP.
 */
package com.bravotor.vrd.entity;

public enum VoiceChangeStatus{
    NORMAL, HANDLING, PLAYING,
    STOP
}
