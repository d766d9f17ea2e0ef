/*
 * Pairs one audio clip ID with a list of AudioClipRequestInfo entries.
 */
package com.bravotor.vrd.entity;

import java.util.List;

public class AudioClipMergeRequestInfo {
    public String audioClipId;
    public List<AudioClipRequestInfo> audioClipRequestInfo;
}
