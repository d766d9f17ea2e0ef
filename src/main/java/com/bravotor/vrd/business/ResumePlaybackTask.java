/*
 * Resumes the module's audio clip when run with playing set, and does nothing otherwise. The seek
 * callbacks post it to the main handler so the resume happens on that thread.
 */
package com.bravotor.vrd.business;

import com.bravotor.plat.businessframe.base.BusinessLogicException;

public final class ResumePlaybackTask implements Runnable {
    public final AudioEditModule module;
    public final boolean playing;

    public ResumePlaybackTask(AudioEditModule audioEditModule, boolean playing) {
        this.module = audioEditModule;
        this.playing = playing;
    }

    @Override
    public final void run() {
        if (this.playing) {
            try {
                // A null request means no caller is notified. A business exception is rethrown
                // unchecked because run cannot declare it.
                module.resumeAudioClip(null);
            } catch (BusinessLogicException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
