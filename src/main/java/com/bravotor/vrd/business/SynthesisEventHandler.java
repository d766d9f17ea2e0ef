/*
 * Handles the completion event of a speech synthesis run for one speaker. A result with no audio
 * duration is reported as a failure, using the name of the result's reason as the message.
 * Otherwise the path of the audio file chosen in advance is stored on the speaker in three places,
 * the request succeeds with that speaker, and playback of the new file starts.
 */
package com.bravotor.vrd.business;

import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import java.io.File;

public final class SynthesisEventHandler implements EventHandler {
    public final TranscriptManagerModule transcriptManager;
    public final IRequest request;
    public final SpeakerEntity speaker;
    public final File audioFile;

    public SynthesisEventHandler(TranscriptManagerModule transcriptManager, IRequest request, SpeakerEntity speaker, File audioFile) {
        this.transcriptManager = transcriptManager;
        this.request = request;
        this.speaker = speaker;
        this.audioFile = audioFile;
    }

    @Override
    public final void onEvent(Object sender, Object eventArgs) {
        String filePath;
        SpeechSynthesisEventArgs tSEventArg = (SpeechSynthesisEventArgs) eventArgs;
        // A duration of zero or less means nothing was synthesised, so the file is not used.
        if (tSEventArg.getResult().getAudioDuration() <= 0) {
            this.transcriptManager.onFailure(this.request, -1, tSEventArg.getResult().getReason().name());
            return;
        } else {
            filePath = this.audioFile.getAbsolutePath();
            // Both cache paths and the request info point at the same file, so later export and
            // playback read the synthesised audio.
            this.speaker.exportCacheFilePath = filePath;
            this.speaker.resultCacheFilePath = filePath;
            this.speaker.audioRequestInfo.setFilePath(filePath);
            this.transcriptManager.onSuccess(this.request, this.speaker);
            // Playback uses the request info updated above, so it reads the new file; it starts
            // only after success has been reported.
            this.transcriptManager.startAudioPlayback(this.request, this.speaker.audioRequestInfo, false);
        }
    }
}
