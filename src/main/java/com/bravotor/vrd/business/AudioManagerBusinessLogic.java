/*
 * Routes audio playback, waveform and transcript requests to three modules bound in onCreate.
 * AudioManagerModule takes playback, seeking, position, export and state queries; AudioWaveModule
 * takes waveform work; TranscriptManagerModule takes TTS, voice changing, vocal removal, AWS key
 * and transcription cache requests. Each entry point logs the code, switches on it and passes the
 * whole IRequest to one module method. onCreate also gives the transcript module the same
 * AudioManagerModule instance this class holds. Codes with no case are ignored, and for those the
 * synchronous entry points return null.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public class AudioManagerBusinessLogic extends BusinessLogicImp {
    private static final String TAG = "AudioManagerBusinessLogic";
    //Modules
    public AudioManagerModule audioManagerModule;
    public AudioWaveModule audioWaveModule;
    public TranscriptManagerModule transcriptManagerModule;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        //Init the modules
        try {
            // The hand-off below runs only after all three binds succeed. If any bindModule
            // throws, the catch prints the trace, the fields not yet bound stay null, and the
            // transcript module never receives the audio manager module.
            audioManagerModule = bindModule(AudioManagerModule.class);
            transcriptManagerModule = bindModule(TranscriptManagerModule.class);
            audioWaveModule = bindModule(AudioWaveModule.class);
            // Passes the AudioManagerModule instance stored in this class to the transcript
            // module, so both this logic and the transcript module work with the same object.
            transcriptManagerModule.setAudioManagerModule(audioManagerModule);
            LogUtil.d(TAG, "onCreate() mTranscriptManagerModule = " + transcriptManagerModule + ", mAudioManagerModule = " + audioManagerModule);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerListener(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "registerListener===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            // REGISTER_LISTENER (100) and TRANSCRIPT_REGISTER_LISTENER (200) pick different
            // modules, and unregisterListener uses the same two values to remove the listeners.
            case RegisterRequestCode.REGISTER_LISTENER:
                audioManagerModule.registerRightsUpdateLister(iRequest);
                break;
            case RegisterRequestCode.TRANSCRIPT_REGISTER_LISTENER:
                transcriptManagerModule.registerLister(iRequest);
                break;
        }
    }

    @Override
    public void set(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "set===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            // Import goes to the audio manager module, while the TTS, changer and vocal-removal
            // codes that follow go to the transcript module.
            case SetRequestCode.SET_VOICE_INFO:
                audioManagerModule.importIntegration(iRequest);
                break;
            case SetRequestCode.SET_TTS:
                transcriptManagerModule.startTTS(iRequest);
                break;
            case SetRequestCode.SET_TTS_STOP:
                transcriptManagerModule.stopTTS(iRequest);
                break;
            case SetRequestCode.SET_TTS_RELEASE:
                transcriptManagerModule.releaseTTS(iRequest);
                break;
            case SetRequestCode.SET_CHANGER:
                transcriptManagerModule.startChanger(iRequest);
                break;
            case SetRequestCode.SET_CHANGER_STOP:
                transcriptManagerModule.stopChanger(iRequest);
                break;
            case SetRequestCode.SET_VOCAL_REMOVE:
                transcriptManagerModule.startSeparateAudio(iRequest);
                break;
            case SetRequestCode.SET_VOCAL_REMOVE_RELEASE:
                transcriptManagerModule.stopSeparateAudio(iRequest);
                break;
            case SetRequestCode.SET_AUDIO_SEEK_BACK:
                audioManagerModule.seekBack(iRequest);
                break;
            case SetRequestCode.SET_AUDIO_SEEK_FORWARD:
                audioManagerModule.seekForward(iRequest);
                break;
            // Stop-save and stop-share share one handler, as do save and share below. The module
            // receives the original request, so any difference between saving and sharing has to
            // be read from that request.
            case SetRequestCode.SET_CHANGER_STOP_SAVE_FILE:
            case SetRequestCode.SET_CHANGER_STOP_SHARE_FILE:
                audioManagerModule.stopExportFile(iRequest);
                break;
            case SetRequestCode.SET_CHANGER_SAVE_FILE:
            case SetRequestCode.SET_CHANGER_SHARE_FILE:
                audioManagerModule.exportFile(iRequest);
                break;
            // SET_CHANGER_RELEASE goes to the transcript module's releaseChargePlay, not to the
            // audio manager's release, which is reached through SYNC_PLAY_RELEASE.
            case SetRequestCode.SET_CHANGER_RELEASE:
                transcriptManagerModule.releaseChargePlay(iRequest);
                break;
            // SET_PLAY_POSITION (0x15) here and SYNC_PLAY_POSITION (0x3ED) in syncSet call the
            // same setPlayPosition; the first comes through this void path, the second through
            // syncSet, which returns null.
            case SetRequestCode.SET_PLAY_POSITION:
                audioManagerModule.setPlayPosition(iRequest);
                break;
            case SetRequestCode.SET_PLAY_CURRENT_MILLS:
                audioManagerModule.setPlayPositionMills(iRequest);
                break;
            // This is the only set code routed to the wave module; waveform generation itself is
            // requested through get.
            case SetRequestCode.SET_WAVE_INTERCEPT:
                audioWaveModule.interceptGenerate(iRequest);
                break;
            // AWS key initialisation and the speed/pitch, cache-clear and correction-cancel codes
            // below all go to the transcript module.
            case SetRequestCode.SET_INIT_AWS_KEY:
                transcriptManagerModule.initAwsKey(iRequest);
                break;
            case SetRequestCode.SET_SPEED_PITCH_PLAYING:
                transcriptManagerModule.changeSpeedAndPitchPlaying(iRequest);
                break;
            case SetRequestCode.SET_CHANGER_CLEAR:
                transcriptManagerModule.clearChangerCache(iRequest);
                break;
            case SetRequestCode.SET_TRANSCRIPT_CORRECT_CANCEL:
                transcriptManagerModule.cancelCorrectResult(iRequest);
                break;
        }
    }

    @Override
    public void get(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "get===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case GetRequestCode.GET_WAVE_DATA:
                audioWaveModule.initWaveData(iRequest);
                break;
            case GetRequestCode.GET_WAVE_DATA_HIGH_PERFORM:
                audioWaveModule.generateWaveDataHighPerform(iRequest);
                break;
            case GetRequestCode.GET_RELEASE_WAVE_DATA_HIGH_PERFORM:
                audioWaveModule.releaseGenerateWaveDataHighPerform(iRequest);
                break;
        }
    }

    @Override
    public Object syncSet(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "syncSet===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case SyncSetRequestCode.SYNC_AUDIO_START:
                audioManagerModule.start(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_PAUSE:
                audioManagerModule.pause(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_RESUME:
                audioManagerModule.resume(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_SPEED:
                audioManagerModule.setSpeed(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_VOLUME:
                audioManagerModule.setVolume(iRequest);
                break;
            case SyncSetRequestCode.SYNC_PLAY_POSITION:
                audioManagerModule.setPlayPosition(iRequest);
                break;
            case SyncSetRequestCode.SYNC_PLAY_RELEASE:
                audioManagerModule.release(iRequest);
                break;
            case SyncSetRequestCode.SYNC_NOISE_REDUCTION:
                audioManagerModule.noiseReduction(iRequest);
                break;
            case SyncSetRequestCode.SYNC_NOISE_REDUCTION_STOP:
                audioManagerModule.noiseReductionStop(iRequest);
                break;
            // SYNC_SPEED_PITCH (0x3F0) goes to the audio manager module, while
            // SET_SPEED_PITCH_PLAYING in set goes to the transcript module's
            // changeSpeedAndPitchPlaying.
            case SyncSetRequestCode.SYNC_SPEED_PITCH:
                audioManagerModule.setSpeedAndPitch(iRequest);
                break;
            case SyncSetRequestCode.SYNC_SET_DELETE_TRANSCRIPTION_CACHE:
                return transcriptManagerModule.deleteTranscriptionCache(iRequest);
        }
        return null;
    }

    @Override
    public Object syncGet(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "syncGet===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case SyncGetRequestCode.GET_START_TIME:
                return audioManagerModule.getStartTime(iRequest);
            case SyncGetRequestCode.GET_END_TIME:
                return audioManagerModule.getEndTime(iRequest);
            case SyncGetRequestCode.GET_CURRENT_END_TIME:
                return audioManagerModule.getCurrentEndTime(iRequest);
            case SyncGetRequestCode.GET_PLAY_PROCESS:
                return audioManagerModule.getPlayProcess(iRequest);
            case SyncGetRequestCode.GET_TOTAL_MILLS:
                return audioManagerModule.getTotalMills(iRequest);
            case SyncGetRequestCode.GET_CURRENT_STATE:
                return audioManagerModule.getCurrentState(iRequest);
            case SyncGetRequestCode.GET_AUDIO_VOLUME:
                return audioManagerModule.getVolume(iRequest);
            // GET_EXTRACTOR_WAY is answered by the transcript module's isAWSSupport, and every
            // other sync-get case goes to the audio manager module.
            case SyncGetRequestCode.GET_EXTRACTOR_WAY:
                return transcriptManagerModule.isAWSSupport(iRequest);
        }
        return null;
    }


    /**
     * REGISTER_LISTENER and TRANSCRIPT_REGISTER_LISTENER are handled; any other code is ignored.
     */
    @Override
    public void unregisterListener(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "unregisterListener===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                audioManagerModule.unregisterRightsUpdateLister(iRequest);
                break;
            case RegisterRequestCode.TRANSCRIPT_REGISTER_LISTENER:
                transcriptManagerModule.unregisterLister(iRequest);
                break;
        }
    }

    /**
     * No module is released on destroy. Within this class, playback release comes through
     * SYNC_PLAY_RELEASE, and TTS, changer and vocal-removal release come through their own set
     * codes.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 注册监听器请求码
     */
    public static final class RegisterRequestCode {
        /**
         * These two values are the only listener codes, and registerListener and
         * unregisterListener switch on the same pair.
         */
        public static final int REGISTER_LISTENER = 100;
        public static final int TRANSCRIPT_REGISTER_LISTENER = 200;
    }

    /**
     * 主动获取请求码
     */
    public static final class GetRequestCode {
        /**
         * Get codes sit in the 0xBB9 (3001) block, separate from the set, sync-set and sync-get
         * ranges.
         */
        public static final int GET_WAVE_DATA = 0xBB9;
        public static final int GET_WAVE_DATA_HIGH_PERFORM = 0xBBA;
        public static final int GET_RELEASE_WAVE_DATA_HIGH_PERFORM = 0xBBB;

        public static final int GET_SUMMARY = 0xBBC;
        public static final int GET_TRANSCRIPT_GPT = 0xBBD;

    }

    /**
     * set接口请求码
     */
    public static final class SetRequestCode {
        /**
         * Set codes are small integers from 0x0. Some names reappear with other values in
         * SyncSetRequestCode: for example, SET_STOP_TRANSCRIPTION is 0x1A here but 0x3F6 there. A
         * code must therefore come from the nested class that matches the entry point it is sent
         * to.
         */
        public static final int SET_VOICE_INFO = 0x0;
        public static final int SET_AUDIO_PLAY = 0x1;
        public static final int SET_AUDIO_SEEK_BACK = 0x2;
        public static final int SET_AUDIO_SEEK_FORWARD = 0x3;
        public static final int SET_VOICE_TO_TEXT = 0x4;
        public static final int SET_VOICE_TO_TEXT_RELEASE = 0x5;
        public static final int SET_TTS = 0x6;
        public static final int SET_TTS_STOP = 0x7;
        public static final int SET_TTS_RELEASE = 0x8;
        public static final int SET_CHANGER = 0x9;
        public static final int SET_CHANGER_STOP = 0xA;
        public static final int SET_CHANGER_STOP_SAVE_FILE = 0xB;
        public static final int SET_CHANGER_STOP_SHARE_FILE = 0xC;
        public static final int SET_CHANGER_SAVE_FILE = 0xD;
        public static final int SET_CHANGER_SHARE_FILE = 0xE;
        public static final int SET_CHANGER_RELEASE = 0xF;
        public static final int SET_SPEED_PITCH_PLAYING = 0x10;
        public static final int SET_CHANGER_CLEAR = 0x11;
        public static final int SET_VOCAL_REMOVE = 0x12;
        public static final int SET_VOCAL_REMOVE_RELEASE = 0x13;
        public static final int SET_PLAY_POSITION = 0x15;
        public static final int SET_WAVE_INTERCEPT = 0x16;
        public static final int SET_PLAY_CURRENT_MILLS = 0x17;
        public static final int SET_START_TRANSCRIPTION = 0x18;
        public static final int SET_SAVE_CACHE = 0x19;
        public static final int SET_STOP_TRANSCRIPTION = 0x1A;
        public static final int SET_INIT_AWS_KEY = 0x1B;
        public static final int SET_PRE_TRANSCRIPT = 0x1C;
        public static final int SET_TRANSCRIPT_LANGUAGE = 0x1D;
        public static final int SET_ACCEPT_FILLER_WORDS = 0x1E;
        public static final int SET_DELETE_GPT_INFO = 0x1F;
        public static final int SET_CANCEL_GPT_INFO = 0x20;
        public static final int SET_SAVE_TRANSCRIPT_TO_FILE = 0x21;
        public static final int SET_TRANSCRIPT_CORRECT_CANCEL = 0x22;
        public static final int SET_TRANSCRIPT_EDIT = 0x23;
        public static final int SET_TRANSCRIPT_SENTENCE_EDIT = 0x24;
        public static final int SET_TRANSCRIPT_SATIS_CLICK = 0x25;
        public static final int SET_TRANSCRIPT_ONLINE_TRANSCRIPT = 0x26;
    }

    /**
     * 同步Set请求码
     */
    public static final class SyncSetRequestCode {
        /**
         * These values overlap the edit logic's SyncSetRequestCode but mean different things:
         * 0x3EF is SYNC_NOISE_REDUCTION here but SYNC_PLAY_RELEASE there, and 0x3F5 is
         * SYNC_SET_DELETE_TRANSCRIPTION_CACHE here but SYNC_AUDIO_CLIP_INIT there.
         */
        public static final int SYNC_AUDIO_START = 0x3E8;
        public static final int SYNC_AUDIO_PAUSE = 0x3E9;
        public static final int SYNC_AUDIO_RESUME = 0x3EA;
        public static final int SYNC_AUDIO_SPEED = 0x3EB;
        public static final int SYNC_AUDIO_VOLUME = 0x3EC;
        public static final int SYNC_PLAY_POSITION = 0x3ED;
        public static final int SYNC_PLAY_RELEASE = 0x3EE;
        public static final int SYNC_NOISE_REDUCTION = 0x3EF;
        public static final int SYNC_SPEED_PITCH = 0x3F0;
        public static final int SYNC_NOISE_REDUCTION_STOP = 0x3F1;
        public static final int SYNC_SET_CHANGE_SPEAKER_SINGLE = 0x3F2;
        public static final int SYNC_SET_CHANGE_SPEAKER_MULTIPLE = 0x3F3;
        public static final int SYNC_SET_SAVE_TO_GOOGLE_DRIVE = 0x3F4;
        public static final int SYNC_SET_DELETE_TRANSCRIPTION_CACHE = 0x3F5;
        public static final int SET_STOP_TRANSCRIPTION = 0x3F6;
        public static final int SET_DELETE_TRANS_INFO = 0x3F7;
        public static final int SET_CANCEL_AUDIO_UPLOAD = 0x3F8;
    }

    /**
     * 同步Get请求码
     */
    public static final class SyncGetRequestCode {
        /**
         * The values 0x7D0 to 0x7D2 and 0x7D4 have the same names as the edit logic's sync-get
         * codes, but from 0x7D5 on the meanings differ: 0x7D5 is GET_CURRENT_STATE here and
         * GET_INIT_AUDIO_CLIP in AudioEditBusinessLogic.
         */
        public static final int GET_START_TIME = 0x7D0;
        public static final int GET_END_TIME = 0x7D1;
        public static final int GET_PLAY_PROCESS = 0x7D2;
        public static final int GET_CURRENT_END_TIME = 0x7D3;
        public static final int GET_TOTAL_MILLS = 0x7D4;
        public static final int GET_CURRENT_STATE = 0x7D5;
        public static final int GET_EXTRACTOR_WAY = 0x7D6;
        public static final int GET_AUDIO_VOLUME = 0x7D7;
        public static final int GET_AUDIO_LANGUAGE = 0x7D8;
    }

}
