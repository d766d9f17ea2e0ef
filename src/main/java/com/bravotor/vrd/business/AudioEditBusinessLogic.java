/*
 * Routes audio-clip editing requests to one AudioEditModule according to their request code. Each
 * framework entry point (registerListener, set, syncSet, syncGet, unregisterListener) logs the
 * code, switches on it and passes the whole IRequest to a single module method. onCreate has to
 * run first, because it binds the module that every routed case calls into. The nested classes
 * hold the integer codes that callers put in requests. A code is acted on only if the entry point
 * it reaches has a case for it; other codes fall through with no effect.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessLogicImp;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public class AudioEditBusinessLogic extends BusinessLogicImp {
    private static final String TAG = "AudioEditBusinessLogic";
    //Modules
    public AudioEditModule audioEditModule;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        //Init the modules
        try {
            // If bindModule throws, the stack trace is printed and audioEditModule stays null;
            // creation still completes, so every later dispatch depends on this binding having
            // succeeded.
            audioEditModule = bindModule(AudioEditModule.class);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerListener(IRequest iRequest) throws BusinessLogicException {
        // The code is logged before the switch, so a code with no case still leaves a log line
        // even though nothing else happens.
        LogUtil.i(TAG, "registerListener===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            // Only REGISTER_LISTENER (100) is recognised, and unregisterListener uses the same
            // value to remove the listener again.
            case RegisterRequestCode.REGISTER_LISTENER:
                audioEditModule.registerRightsUpdateLister(iRequest);
                break;
        }
    }

    @Override
    public void set(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "set===", iRequest.getRequestCode());
        // Case labels must be distinct constant values, so a new code added here cannot reuse 0x07
        // to 0x0A or 0x3F5, which this switch already holds.
        switch (iRequest.getRequestCode()) {
            case SetRequestCode.SET_EXPORT_EDITOR_AUDIO:
                audioEditModule.exportNewAudio(iRequest);
                break;
            case SetRequestCode.SET_AUDIO_CLIP_PLAY_POSITION:
                audioEditModule.setPositionAsset(iRequest);
                break;
            case SetRequestCode.SET_AUDIO_CLIP_CUT_EXPORT:
                audioEditModule.cutAudioClipAndExport(iRequest);
                break;
            case SetRequestCode.SET_CLEAR_AUDIO_CLIP_CACHE:
                audioEditModule.clearEditorCacheFile(iRequest);
                break;
            // SYNC_AUDIO_CLIP_INIT is declared in SyncSetRequestCode but is handled on this void
            // set path; if 0x3F5 is sent to syncSet instead, that switch has no matching case and
            // the call returns null without effect.
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_INIT:
                audioEditModule.initPlayAudioClip(iRequest);
                break;
        }
    }

    /**
     * No codes are routed here, so any request passed to get returns with no effect.
     */
    @Override
    public void get(IRequest iRequest) throws BusinessLogicException {

    }

    /**
     * Every case breaks out of the switch, so this method returns null for every code, and nothing
     * the module calls produce is passed back.
     */
    @Override
    public Object syncSet(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "syncSet===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_START:
                audioEditModule.playAudioClip(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_PAUSE:
                audioEditModule.pauseAudioClip(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_RESUME:
                audioEditModule.resumeAudioClip(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_VOLUME:
                audioEditModule.volumeAssetPlay(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_PITCH:
                audioEditModule.pitchAssetPlay(iRequest);
                break;
            case SyncSetRequestCode.SYNC_AUDIO_CLIP_SPEED:
                audioEditModule.speedAssetPlay(iRequest);
                break;
            case SyncSetRequestCode.SYNC_EXIT_SUB_EDITOR:
                audioEditModule.exitsSubEditorFunc(iRequest);
                break;
            case SyncSetRequestCode.SYNC_ENTER_SUB_EDITOR:
                audioEditModule.enterSubEditorFunc(iRequest);
                break;
            // SYNC_PLAY_RELEASE (0x3EF) and SYNC_EXIT_AUDIO_EDIT (0x3FC) both reach the same
            // module release call with the request unchanged.
            case SyncSetRequestCode.SYNC_PLAY_RELEASE:
            case SyncSetRequestCode.SYNC_EXIT_AUDIO_EDIT:
                audioEditModule.release(iRequest);
                break;
        }
        return null;
    }

    @Override
    public Object syncGet(IRequest iRequest) {
        LogUtil.i(TAG, "syncGet===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case SyncGetRequestCode.GET_EDITOR_PAGE_ALL_AUDIO_CLIP:
                return audioEditModule.getAudioClipInfoList(iRequest);
            case SyncGetRequestCode.GET_INIT_AUDIO_CLIP:
                return audioEditModule.initAudioClipInfo(iRequest);
            case SyncGetRequestCode.GET_CUT_AUDIO_CLIP:
                return audioEditModule.cutAudioClipAndSave(iRequest);
            case SyncGetRequestCode.GET_SPLIT_AUDIO_CLIP:
                return audioEditModule.splitAudioClip(iRequest);
            case SyncGetRequestCode.GET_MERGE_AUDIO_CLIP:
                return audioEditModule.mergeAudioClip(iRequest);
            case SyncGetRequestCode.GET_TRIM_AUDIO_CLIP:
                return audioEditModule.trimAudioClipAndSave(iRequest);
            case SyncGetRequestCode.GET_REMOVE_AUDIO_CLIP:
                return audioEditModule.removeAudioClip(iRequest);
            case SyncGetRequestCode.GET_AUDIO_CLIP_PLAY_STATE:
                return audioEditModule.getAudioClipPlayState(iRequest);
            case SyncGetRequestCode.GET_AUDIO_CLIP_PLAY_PROCESS:
                return audioEditModule.getAudioClipPlayProcess(iRequest);
        }
        return null;
    }

    @Override
    public void unregisterListener(IRequest iRequest) throws BusinessLogicException {
        LogUtil.i(TAG, "unregisterListener===", iRequest.getRequestCode());
        switch (iRequest.getRequestCode()) {
            case RegisterRequestCode.REGISTER_LISTENER:
                audioEditModule.unregisterRightsUpdateLister(iRequest);
                break;
        }
    }

    /**
     * Nothing is released here; within this class, the module's release is reached only through
     * the SYNC_PLAY_RELEASE and SYNC_EXIT_AUDIO_EDIT codes in syncSet.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 注册监听器请求码
     */
    public static final class RegisterRequestCode {
        /**
         * AudioManagerBusinessLogic uses the value 100 for its own REGISTER_LISTENER; a code means
         * something only in relation to the logic class that receives it.
         */
        public static final int REGISTER_LISTENER = 100;
    }

    /**
     * set接口请求码
     */
    public static final class SetRequestCode {
        /*--- 裁切类 ---*/
        //裁切参数设置
        public static final int SET_CUT_DATA = 0x01;
        //分割参数设置
        public static final int SET_SPLIT_DATA = 0x02;

        /*--- 导出类 ---*/
        //导出音频文件
        public static final int SET_EXPORT_FILE = 0x03;
        //导出单个音频数据处理的文件
        public static final int SET_EXPORT_FILE_ITEM = 0x04;
        //设置播放位置
        public static final int SET_PLAY_POSITION = 0x05;
        //导出文件
        public static final int SET_EXPORT_FILE_TO_SAVE = 0x06;
        // 导出Asset资源
        public static final int SET_EXPORT_EDITOR_AUDIO = 0x07;
        // 设置片段播放位置
        public static final int SET_AUDIO_CLIP_PLAY_POSITION = 0x08;
        // 导出片段资源
        public static final int SET_AUDIO_CLIP_CUT_EXPORT = 0x09;
        // 清除编辑的缓存文件
        public static final int SET_CLEAR_AUDIO_CLIP_CACHE = 0x0A;

        //设置语音信息（音频文件路径）
        public static final int SET_VOICE_INFO = 0x0;

    }

    /**
     * 同步Set请求码
     */
    public static final class SyncSetRequestCode {
        /*--- 播放类 ---*/
        public static final int SYNC_AUDIO_START = 0x3E8;
        /**
         * The playback codes start at 0x3E8 (1000) and the clip codes at 0x3F5 (1013). Values here
         * do not match the same-named codes in AudioManagerBusinessLogic: for example, 0x3EB is
         * SYNC_AUDIO_VOLUME here but SYNC_AUDIO_SPEED there.
         */
        public static final int SYNC_AUDIO_PAUSE = 0x3E9;
        public static final int SYNC_AUDIO_RESUME = 0x3EA;
        public static final int SYNC_AUDIO_VOLUME = 0x3EB;
        public static final int SYNC_AUDIO_PITCH = 0x3EC;
        public static final int SYNC_AUDIO_SPEED = 0x3ED;
        public static final int SYNC_STOP_RECEIVE_WAVE_DATA = 0x3F0;

        public static final int SYNC_AUDIO_CLIP_START = 0x3F6;//播放
        public static final int SYNC_AUDIO_CLIP_PAUSE = 0x3F7;//暂停
        public static final int SYNC_AUDIO_CLIP_RESUME = 0x3F8;//恢复

        public static final int SYNC_AUDIO_CLIP_INIT = 0x3F5;//初始化editorPage

        public static final int SYNC_AUDIO_CLIP_VOLUME = 0x3F9;
        public static final int SYNC_AUDIO_CLIP_PITCH = 0x3FA;
        public static final int SYNC_AUDIO_CLIP_SPEED = 0x3FB;

        public static final int SYNC_PLAY_RELEASE = 0x3EF;//退出音频编辑
        public static final int SYNC_EXIT_SUB_EDITOR = 0x3F3;
        public static final int SYNC_ENTER_SUB_EDITOR = 0x3F2;//进入音频编辑
        public static final int SYNC_EXIT_AUDIO_EDIT = 0x3FC;//退出音频编辑


    }

    /**
     * 同步Get请求码
     */
    public static final class SyncGetRequestCode {
        /**
         * Sync-get codes sit in the 0x7D0 (2000) block, apart from the sync-set block at 0x3E8
         * (1000), so a code name keeps a distinct value across the two synchronous paths.
         */
        public static final int GET_START_TIME = 0x7D0;//开始时间
        public static final int GET_END_TIME = 0x7D1;//结束时间

        public static final int GET_PLAY_PROCESS = 0x7D2;//获取播放进度

        public static final int GET_TOTAL_MILLS = 0x7D4;//总时长

        /**
         * Each of the codes 0x7D5 to 0x7DD maps to exactly one module method in syncGet, and that
         * method's return value goes straight back to the caller.
         */
        public static final int GET_INIT_AUDIO_CLIP = 0x7D5;
        public static final int GET_EDITOR_PAGE_ALL_AUDIO_CLIP = 0x7D6;
        public static final int GET_TRIM_AUDIO_CLIP = 0x7D7;
        public static final int GET_CUT_AUDIO_CLIP = 0x7D8;
        public static final int GET_SPLIT_AUDIO_CLIP = 0x7D9;
        public static final int GET_MERGE_AUDIO_CLIP = 0x7DA;
        public static final int GET_REMOVE_AUDIO_CLIP = 0x7DB;
        public static final int GET_AUDIO_CLIP_PLAY_STATE = 0x7DC;
        public static final int GET_AUDIO_CLIP_PLAY_PROCESS = 0x7DD;


    }

}
