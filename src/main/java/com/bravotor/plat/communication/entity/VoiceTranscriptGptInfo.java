/*
 * Carries a type string and a list of ContentInfo speaker-and-text entries, and is Serializable
 * with a fixed version id; toString labels the data list as content.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.entity.common.ContentInfo;

import java.io.Serializable;
import java.util.List;

public class VoiceTranscriptGptInfo implements Serializable {
    private static final long serialVersionUID = 9085981062978701199L;
    public String type;
    public List<ContentInfo> data;

    @Override
    public String toString() {
        return "VoiceTranscriptGptInfo{" +
                "content=" + data +
                ", type='" + type + '\'' +
                '}';
    }

}
