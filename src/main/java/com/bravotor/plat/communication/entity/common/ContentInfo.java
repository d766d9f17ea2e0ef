package com.bravotor.plat.communication.entity.common;

/**
 * Pairs a speaker name with that speaker's text; both are null until assigned.
 */
public class ContentInfo {
    public String speakerName;
    public String chatContent;
}
