/*
 * An immutable set of recording settings: the audio file path, transcript path, context and
 * callback listener. It is assembled by the nested Builder, whose setters chain. build(context)
 * stores the context last and copies every builder field into a new instance. Fields never set on
 * the builder stay null. RecordConstants.init takes the result and serves these values.
 */
package com.bravotor.recorder.config;

import android.content.Context;

import com.bravotor.recorder.utils.RecordConfig;

public class RecordInstantConfig {

    public final RecordConfigListener recordConfigListener;


    public final String audioFilePath;
    public final String audioTranscriptFilePath;
    public final Context context;


    /**
     * Fields are copied once, so changing the builder afterwards does not affect a config already
     * built.
     */
    public RecordInstantConfig(Builder builder) {

        this.recordConfigListener = builder.recordConfigListener;
        this.context = builder.context;
        this.audioFilePath = builder.audioFilePath;
        this.audioTranscriptFilePath = builder.audioTranscriptFilePath;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public String getAudioTranscriptFilePath() {
        return audioTranscriptFilePath;
    }

    public Context getContext() {
        return context;
    }

    public RecordConfigListener getRecordConfigListener() {
        return recordConfigListener;
    }

    /**
     * Callbacks for the recording lifecycle: init start and success, elapsed duration while
     * recording, a finished save carrying its RecordConfig, and status changes as an int code.
     */
    public interface RecordConfigListener {
        void onRecordInitSuccess();

        void onRecordInitStart();

        void onRecording(long duration);

        void onRecordSaveSuccess(RecordConfig recordConfig);

        void onRecordStatusChanged(int status);
    }


    public static class Builder {

        public RecordConfigListener recordConfigListener;

        public String audioFilePath;
        public String audioTranscriptFilePath;
        public Context context;

        public Builder() {
        }

        public Builder audioFilePath(String audioFilePath) {
            this.audioFilePath = audioFilePath;
            return this;
        }

        public Builder audioTranscriptFilePath(String audioTranscriptFilePath) {
            this.audioTranscriptFilePath = audioTranscriptFilePath;
            return this;
        }

        /**
         * The context comes from the build call, not from a chained setter. Calling build again
         * overwrites it and returns a separate config.
         */
        public RecordInstantConfig build(Context context) {
            this.context = context;
            return new RecordInstantConfig(this);
        }

        public Builder recordConfigListener(RecordConfigListener recordConfigListener) {
            this.recordConfigListener = recordConfigListener;
            return this;
        }
    }
}
