/*
 * Mutable holder for one speaker entry: text, time, role and id.
 */
package com.bravotor.vrd.ui.extractor.entity;

public class SpeakerInfo {
    public String textContent;
    public long time;
    public String role;
    public String id;
}
