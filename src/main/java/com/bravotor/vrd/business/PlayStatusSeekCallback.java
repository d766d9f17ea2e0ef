/*
 * Runs after a seek that started from a known play state. If playback was running, it posts a
 * resume to the module's main handler; otherwise the clip stays paused. No request is reported to.
 */
package com.bravotor.vrd.business;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.util.log.LogUtil;

public final class PlayStatusSeekCallback implements HuaweiAudioEditor.SeekCallback {
    public final AudioEditModule audioEditModule;
    public final boolean playStatus;

    public PlayStatusSeekCallback(AudioEditModule audioEditModule, boolean playStatus) {
        this.audioEditModule = audioEditModule;
        this.playStatus = playStatus;
    }

    public final void onSeekFinished() {
        LogUtil.d("AudioEditModule", "onSeekFinished()==  playStatus = " + this.playStatus);
        if (this.playStatus) {
            // Passing true makes the posted task resume without checking the play state again.
            this.audioEditModule.getMainHandler().post(new ResumePlaybackTask(this.audioEditModule, true));
        }
    }
}
