/*
 * Builds a serializable list of transcription entries, one per audio path;
 * recvOfflinePreTranscriptInfo wraps the list from getTranscriptInfoList in a new holder.
 */
package com.bravotor.vrd.entity.transcript;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflinePreTranscriptInfo implements Serializable {
    private static final long serialVersionUID = 1322064276895324410L;
    public List<TranscriptInfo> transcriptInfoList;

    public static class TranscriptInfo implements Serializable{
        private static final long serialVersionUID = -5224354194897842394L;
        public String audioPath;
    }

    /**
     * Returns null rather than an empty list for a null or empty array. Otherwise entries keep
     * argument order, so ("a.mp3", "b.mp3") gives two entries, and a null path gives an entry with
     * a null audioPath.
     */
    public static List<TranscriptInfo> getTranscriptInfoList(String... audios){
        if (audios == null || audios.length == 0)
            return null;
        List<TranscriptInfo> transcriptInfoList = new ArrayList<>();
        for (String audio : audios){
            TranscriptInfo transcriptInfo = new TranscriptInfo();
            transcriptInfo.audioPath = audio;
            transcriptInfoList.add(transcriptInfo);
        }
        return transcriptInfoList;
    }

    /**
     * Always returns a holder, but its list is null when no paths are given.
     */
    public static OfflinePreTranscriptInfo recvOfflinePreTranscriptInfo(String... audios){
        OfflinePreTranscriptInfo offlinePreTranscriptInfo = new OfflinePreTranscriptInfo();
        offlinePreTranscriptInfo.transcriptInfoList = getTranscriptInfoList(audios);
        return offlinePreTranscriptInfo;
    }
}
