package com.bravotor.vrd.business;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.util.log.LogUtil;

/**
 * After a seek, posts work to the main handler only when playStatus is true. Nothing is reported
 * to any request.
 */
public final class PlayStatusSeekCallback implements HuaweiAudioEditor.SeekCallback {
    public final AudioEditModule audioEditModule;
    public final boolean playStatus;

    public PlayStatusSeekCallback(AudioEditModule audioEditModule, boolean playStatus) {
        this.audioEditModule = audioEditModule;
        this.playStatus = playStatus;
    }

    public final void onSeekFinished() {
        AbstractLogicModule module = this.audioEditModule;
        Object[] logArgs = new Object[1];
        boolean status = this.playStatus;
        logArgs[0] = "onSeekFinished()==  playStatus = " + status;
        LogUtil.d("AudioEditModule", logArgs);
        if (status) {
            module.getMainHandler().post(new ResumePlaybackTask(this.audioEditModule, true));
        }
    }
}
