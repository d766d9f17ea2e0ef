/*
 * Serializable request describing one operation on a VoiceInfo. The type field selects the
 * operation from the Type constants, contentType selects the content from ContentTypeType, and
 * isSpeakerChecked carries a flag.
 */
package com.bravotor.vrd.business.transcript.bean;

import com.bravotor.db.bean.VoiceInfo;

import java.io.Serializable;

public class TranscriptGptRequestInfo implements Serializable {

    private static final long serialVersionUID = -2152315128208065248L;

    public VoiceInfo voiceInfo;
    public int type;
    public String typeName;
    public boolean isSpeakerChecked;
    /**
     * Defaults to TRANSCRIPTION (0), so a request that never sets it targets the transcription
     * content.
     */
    public int contentType = ContentTypeType.TRANSCRIPTION;

    public interface ContentTypeType {
        int TRANSCRIPTION = 0;
        int CORRECTION = 1;
    }

    /**
     * Values run from 1 to 10 and then jump to 20; none of them is 0, so a type left at 0 matches
     * no constant.
     */
    public interface Type {
        int SUMMARY = 1;
        int TAKE_AWAY = 2;
        int TO_DO_LIST = 3;
        int FILLER_WORDS = 4;
        int CORRECT = 5;
        int TRANSLATE = 6;
        int FORMAT = 7;
        int REWRITE = 8;
        int TRANSCRIPT_MORE = 9;
        int CHECK_SPEAKER = 10;
        int IS_GEMINI_SUMMARY = 20;
    }
}
