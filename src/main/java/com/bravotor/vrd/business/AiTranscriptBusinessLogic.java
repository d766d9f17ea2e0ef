/*
 * Routes AI transcript requests by request code to two modules bound in onCreate.
 * AudioManagerModule handles rights-update listeners, and AiTranscriptManagerModel handles all
 * transcript work. Asynchronous get and set requests return nothing here; the model answers them
 * through the request's success, progress or failure callbacks. syncGet and syncSet return the
 * model's result directly, or null for an unknown code.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;

public class AiTranscriptBusinessLogic extends BusinessLogicImp  {

    /**
     * Each dispatch method looks only at its own code class. Set code 1 and sync-set code 400 are
     * therefore never confused, even though the classes share one request code field.
     */
    public static final class RegisterRequestCode {
        public static final int REGISTER_LISTENER = 100;
        public static final int TRANSCRIPT_REGISTER_LISTENER = 1001;
    }

    public static final class SetRequestCode {

        public static final int SET_START_TRANSCRIPTION = 1;
        public static final int SET_STOP_TRANSCRIPTION = 2;
        public static final int SET_CLEAR_TRANSCRIPT_CACHE = 4;
        public static final int SET_TRANSCRIPT_EDIT = 6;
        public static final int SET_DELETE_GPT_INFO = 7;
        public static final int SET_CLEAR_TRANSCRIPT_CACHE_LANGUAGE_SAVE = 9;
        /**
         * Set codes are not declared in numeric order; sentence edit is 5, between cache clear (4)
         * and transcript edit (6).
         */
        public static final int SET_TRANSCRIPT_SENTENCE_EDIT = 5;

        public static final int SET_TRANSCRIPT_CORRECT_CANCEL = 8;
        public static final int SET_CHAT_DELETE_PIN = 10;

    }

    public static final class SyncSetRequestCode {
        public static final int SYNC_SET_CHANGE_SPEAKER_SINGLE = 400;
        public static final int SYNC_SET_CHANGE_SPEAKER_MULTIPLE = 401;
    }

    public static final class SyncGetRequestCode {

        public static final int GET_AUDIO_LANGUAGE = 200;
    }

    public static final class GetRequestCode {
        public static final int GET_TRANSCRIPT_CORRECT = 300;
        public static final int GET_TRANSCRIPT_GPT = 301;
    }

    /**
     * Both modules stay null if bindModule throws in onCreate, so every dispatch below depends on
     * onCreate having succeeded.
     */
    public AudioManagerModule audioManagerModule;
    public AiTranscriptManagerModel transcriptManagerModel;


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        try {
            audioManagerModule = bindModule(AudioManagerModule.class);
            transcriptManagerModel = bindModule(AiTranscriptManagerModel.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void registerListener(IRequest iRequest) throws BusinessLogicException {
        switch (iRequest.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                // Register and unregister must use the same request code, because each maps only
                // REGISTER_LISTENER onto the audio module.
                audioManagerModule.registerRightsUpdateLister(iRequest);
                break;
        }
    }

    @Override
    public void unregisterListener(IRequest iRequest) throws BusinessLogicException {
        switch (iRequest.getRequestCode()) {

            case RegisterRequestCode.REGISTER_LISTENER:
                audioManagerModule.unregisterRightsUpdateLister(iRequest);
                break;
        }
    }

    @Override
    public void get(IRequest request) throws BusinessLogicException {
        switch ((request.getRequestCode())) {
            case GetRequestCode.GET_TRANSCRIPT_CORRECT:
                // The correction result streams back as onProgress calls with the growing sentence
                // list, then one onSuccess or onFailure.
                transcriptManagerModel.getCorrectResult(request);
                break;
            case GetRequestCode.GET_TRANSCRIPT_GPT:
                // The GPT result is computed with a blocking network call inside the model, so
                // this call returns only after the reply or failure.
                transcriptManagerModel.getGptResult(request);
                break;
        }
    }

    @Override
    public void set(IRequest iRequest) throws BusinessLogicException {
        switch (iRequest.getRequestCode()) {
            case SetRequestCode.SET_START_TRANSCRIPTION:
                transcriptManagerModel.startTranscription(iRequest);
                break;
            case SetRequestCode.SET_STOP_TRANSCRIPTION:
                transcriptManagerModel.stopTranscription();
                break;
            case SetRequestCode.SET_CLEAR_TRANSCRIPT_CACHE:
                // The parameter must be an Integer; null or another type throws when it is cast
                // and unboxed.
                int type = (int) iRequest.getParam();
                // The first argument is the refresh-clear flag: true for a plain cache clear,
                // false when the clear should keep the language setting (code 9 below).
                transcriptManagerModel.clearTranscriptCache(true, type);
                break;
            case SetRequestCode.SET_CLEAR_TRANSCRIPT_CACHE_LANGUAGE_SAVE:
                transcriptManagerModel.clearTranscriptCache(false, (int) iRequest.getParam());
                break;
            case SetRequestCode.SET_TRANSCRIPT_EDIT:
                transcriptManagerModel.saveTransEdit(iRequest);
                break;
            case SetRequestCode.SET_TRANSCRIPT_SENTENCE_EDIT:
                // Edits one sentence in the extractor cache; the parameter is the edited
                // ExtractorSentence.
                transcriptManagerModel.saveExtractorCacheBySentence(iRequest);
                break;
            case SetRequestCode.SET_DELETE_GPT_INFO:
                transcriptManagerModel.deleteGptInfo(iRequest);
                break;
            case SetRequestCode.SET_TRANSCRIPT_CORRECT_CANCEL:
                transcriptManagerModel.cancelCorrectResult(iRequest);
                break;
            case SetRequestCode.SET_CHAT_DELETE_PIN:
                transcriptManagerModel.deleteChatPinData(iRequest);
                break;
        }
    }


    @Override
    public Object syncGet(IRequest request) throws BusinessLogicException {
        switch ((request.getRequestCode())) {
            case SyncGetRequestCode.GET_AUDIO_LANGUAGE:
                // Returns a LanguageInfo built from the VoiceInfo parameter, or throws
                // BusinessLogicException for another parameter type.
                return transcriptManagerModel.getAudioLanguageInfo(request);
        }
        return null;
    }


    @Override
    public Object syncSet(IRequest iRequest) throws BusinessLogicException {
        switch ((iRequest.getRequestCode())) {
            case SyncSetRequestCode.SYNC_SET_CHANGE_SPEAKER_SINGLE:
                // Both speaker changes return the changed sentence or sentences, or null when no
                // transcription has been started, and save the transcript cache.
                return transcriptManagerModel.changeSpeakerSingle(iRequest);
            case SyncSetRequestCode.SYNC_SET_CHANGE_SPEAKER_MULTIPLE:
                return  transcriptManagerModel.changeSpeakerMultiple(iRequest);
        }
        return null;
    }

}
