/*
 * Runs when an audio editor seek completes. It posts a playback resume to the module's main-thread
 * handler when one exists, then reports the pending request as successful, so the request
 * completes even without a handler.
 */
package com.bravotor.vrd.business;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.util.log.LogUtil;

public final class AudioEditSeekCallback implements HuaweiAudioEditor.SeekCallback {
    public final AudioEditModule audioEditModule;
    public final boolean playing;
    public final IRequest request;

    public AudioEditSeekCallback(AudioEditModule audioEditModule, boolean playing, IRequest request) {
        this.audioEditModule = audioEditModule;
        this.playing = playing;
        this.request = request;
    }

    public final void onSeekFinished() {
        LogUtil.d("AudioEditModule", "setPositionAsset: onSeekFinished()");
        // A missing handler only skips the resume; the success report below still happens.
        if (audioEditModule.getMainHandler() != null) {
            audioEditModule.getMainHandler().post(new ResumePlaybackTask(audioEditModule, this.playing));
        }
        // Reported right after posting, so success can reach the caller before the posted resume
        // has run.
        audioEditModule.onSuccess(this.request, null);
    }
}
