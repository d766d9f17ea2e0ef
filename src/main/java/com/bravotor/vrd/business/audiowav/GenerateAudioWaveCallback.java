/*
 * Receives each generated chunk with its index, then either the full result or a failure.
 */
package com.bravotor.vrd.business.audiowav;

import com.bravotor.vrd.entity.AudioWaveRequestInfo;

public interface GenerateAudioWaveCallback<T> {
    void onProcess(T data, int position, AudioWaveRequestInfo requestInfo);

    void onFailure(Exception e);

    void onSuccess(T data);
}
