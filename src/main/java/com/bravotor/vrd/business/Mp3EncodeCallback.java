/*
 * Encodes PCM chunks read from the source file into MP3 and appends them to the module's shared
 * output stream. The module opens that stream and initialises the static native encoder before
 * reading starts. Each onProgress encodes one chunk into the reusable buffer and writes it.
 * onFinish flushes the encoder's remaining frames, closes the stream and the encoder, and updates
 * the database entry. Any encode or write error only sets a flag, which onFinish checks to choose
 * the failure path.
 */
package com.bravotor.vrd.business;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.recorder.utils.InterceptUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.entity.AudioProcessingInfo;
import com.zlw.main.recorderlib.recorder.mp3.Mp3Encoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class Mp3EncodeCallback implements VoiceProcessingModule.Callback {
    public final VoiceProcessingModule module;
    /**
     * The module sizes this buffer so that one chunk's encoded output fits; it is reused for every
     * chunk and for the final flush.
     */
    public final byte[] buffer;
    public final AudioProcessingInfo info;
    public final IRequest request;
    /**
     * Set from the chunk callbacks and read in onFinish; volatile, so the value is seen even if
     * those callbacks run on different threads.
     */
    private volatile boolean encodeFailed;

    public Mp3EncodeCallback(VoiceProcessingModule voiceProcessingModule, byte[] mp3Buffer, AudioProcessingInfo audioProcessingInfo, IRequest request) {
        this.module = voiceProcessingModule;
        this.buffer = mp3Buffer;
        this.info = audioProcessingInfo;
        this.request = request;
    }

    @Override
    public void onFinish() {
        LogUtil.d("VoiceProcessingModule", "onSuccess: ");
        int encodedSize = 0;
        try {
            // If the native library is missing, the link error is swallowed and encodedSize stays
            // 0, so nothing is written.
            encodedSize = Mp3Encoder.flush(this.buffer);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        if (encodedSize > 0) {
            try {
                this.module.outputStream.write(this.buffer, 0, encodedSize);
            } catch (IOException e) {
                e.printStackTrace();
                this.encodeFailed = true;
            }
        }
        // Checked after the flush, so an error in an earlier chunk and an error writing the flush
        // both end in the failure path, which does its own closing.
        if (this.encodeFailed) {
            onFail();
            return;
        }
        // Closed first, so every byte is in the file before its entry is updated.
        closeOutput();
        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(this.info.outputFilePath, "Record", this.info.starStatus);
        try {
            InterceptUtils.getInstance().addInterceptTimes("formatConvertInterceptTimesKey", this.module.getContext());
        } catch (BusinessLogicException e6) {
            throw new RuntimeException(e6);
        }
        this.module.onSuccess(this.request, "success");
    }

    @Override
    public void onProgress(byte[] buffer) {
        LogUtil.d("VoiceProcessingModule", "onProgress: ");
        if (buffer != null && buffer.length > 0) {
            // Treats the chunk as 16-bit little-endian samples; an odd trailing byte is dropped,
            // e.g. 11025 bytes give 5512 samples.
            int samplesRead = buffer.length / 2;
            short[] shorts = new short[samplesRead];
            ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

            int mp3EncodedSize = 0;
            try {
                // Returns the number of MP3 bytes produced. A negative count makes write throw,
                // which the catch below turns into the failure flag.
                mp3EncodedSize = Mp3Encoder.encode(shorts, shorts, shorts.length, this.buffer);
                this.module.outputStream.write(this.buffer, 0, mp3EncodedSize);
            } catch (Error | Exception e) {
                e.printStackTrace();
                this.encodeFailed = true;
            }
        }
    }

    @Override
    public void onFail() {
        // Closes the stream and encoder before the entry is marked as failed.
        closeOutput();
        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(this.info.outputFilePath, "FormatConvertFail", this.info.starStatus);
        this.module.onSuccess(this.request, "success");
    }

    private void closeOutput() {
        // The stream is null when the module could not open the output file.
        if (this.module.outputStream != null) {
            try {
                this.module.outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Runs even when the stream was null, so the native encoder is always released.
            Mp3Encoder.close();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
