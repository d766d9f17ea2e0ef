/*
 * A process-wide holder for the RecordInstantConfig given to init. Its getters forward to that
 * config. Before init, or after init(null), the two path getters return an empty string and the
 * listener getter returns null. getContext falls back to the Constants singleton's context both
 * when no config is set and when the config has a null context.
 */
package com.bravotor.recorder.config;

import android.content.Context;

import com.bravotor.util.entity.Constants;

public class RecordConstants {


    public RecordInstantConfig config;

    public static RecordConstants getInstance() {
        return RecordConstantsHolder.instance;
    }

    public String getAudioTranscriptFilePath() {
        if (this.config != null) {
            return this.config.getAudioTranscriptFilePath();
        }
        return "";
    }

    public Context getContext() {
        if (this.config != null) {
            if (this.config.getContext() == null) {
                return Constants.getInstance().getContext();
            } else {
                return this.config.getContext();
            }
        }
        return Constants.getInstance().getContext();
    }

    public String getRecordFilePath() {
        if (this.config != null) {
            return this.config.getAudioFilePath();
        }
        return "";
    }

    public RecordInstantConfig.RecordConfigListener getRecordListener() {
        if (this.config != null) {
            return this.config.getRecordConfigListener();
        }
        return null;
    }

    public void init(RecordInstantConfig config) {
        this.config = config;
    }


    /**
     * The instance is created when this nested class is first touched, which happens on the first
     * getInstance call; class initialization makes that creation happen once.
     */
    public static final class RecordConstantsHolder {
        public static final RecordConstants instance = new RecordConstants();
    }
}
