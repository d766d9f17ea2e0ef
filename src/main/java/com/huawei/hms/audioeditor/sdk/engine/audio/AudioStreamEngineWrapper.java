/*
 * Wraps an audio stream engine so each effect (adjustment, pitch shift, ground noise reduction,
 * space render, voice morph, accompaniment morph, volume) can be applied to one PCM package per
 * call. Most effect methods null-check the input, convert it with a convertor owned by that
 * effect, run the engine, then convert the result back through a convertor's reverse. Each effect
 * has its own convertor instance, so their states stay separate, and release frees all five. The
 * adjustment path instead re-chunks engine output into fixed 40 ms frames, keeping a partial frame
 * and a queue of finished frames between calls.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.util.Log;

import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.concurrent.LinkedBlockingQueue;

public class AudioStreamEngineWrapper {
    private static final String TAG = "AudioEngineWrapper";

    private final HAEAudioStreamEngine mAudioStreamEngine;

    private final Audio44K48KConvertor mPitchShiftConvertor; //Voice change

    private final Audio44K48KConvertor mSoundGroundConvertor; //Recording ground noise reduction

    private final Audio44K48KConvertor mSpaceRenderConvertor; //3D SPACE

    private final Audio16KConvertor mVoiceMorphConvertor;//Voice change voice conversion

    private final Audio44K48KConvertor mVoiceMorphBgmConvertor;//Voice changing accompaniment

    /**
     * Number of bytes already written into mArrayOfFortyMsPcm; between calls it stays in 0..7055,
     * because a buffer that reaches 7056 bytes is queued and the count is reset.
     */
    private int mIncreaseSizeOfmFortyMsBytes = 0;

    /**
     * One 40 ms frame of 16-bit stereo PCM at 44100 Hz: 44100 * 0.04 = 1764 samples, * 2 channels
     * * 2 bytes = 7056.
     */
    private static final int FORTY_MS_PCM_LENGTH = 7056;

    /**
     * The same 40 ms span at 48000 Hz: 1920 samples * 2 channels * 2 bytes = 7680; pitchShiftApply
     * accepts only converted data of exactly this length.
     */
    private static final int SIZE_OF_48K_FORTY_MS = 7680;

    /**
     * Partial frame being filled by assembleFrameToFortyMilliseconds; a new array is allocated
     * after every enqueue, so later writes never go into the array just handed to a queued frame.
     */
    private byte[] mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];

    private static final int VOICE_MORPH_FRAME_SIZE = 2560;

    /**
     * Completed 7056-byte frames waiting to be returned; each call removes at most one, so frames
     * beyond the first from a single call are returned on later calls.
     */
    private final LinkedBlockingQueue<AudioFrameObject> mQueueAudioFO = new LinkedBlockingQueue<>();


    @KeepOriginal
    public AudioStreamEngineWrapper(HAEAudioStreamEngine audioStreamEngine) {
        // A null engine is rejected at once instead of failing later on the first effect call.
        if(audioStreamEngine == null){
            throw new IllegalArgumentException("audioStreamEngine can't be empty");
        }
        this.mAudioStreamEngine = audioStreamEngine;
        mPitchShiftConvertor = new Audio44K48KConvertor();
        mSoundGroundConvertor = new Audio44K48KConvertor();
        mSpaceRenderConvertor = new Audio44K48KConvertor();
        // Describes the incoming format (signed 16-bit, 44100 Hz, 2 channels) to the voice morph
        // convertor.
        AudioSample audioSample = new AudioSample(HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, 44100, 2);
        mVoiceMorphConvertor = new Audio16KConvertor(audioSample);
        mVoiceMorphBgmConvertor = new Audio44K48KConvertor();
    }

    @KeepOriginal
    public byte[] audioAdjustApply(byte[] audioPackage) {
        if(audioPackage == null){
            SmartLog.e(TAG, "pcmData == null");
            return null;
        }
        // The adjusted bytes are not returned directly: they are regrouped into 40 ms frames, so
        // the result is null until at least one full frame has accumulated.
        byte[] audioByes = mAudioStreamEngine.processAudioAdjustment(audioPackage);
        byte[] bytes = assembleFrameToFortyMilliseconds(audioByes);
        return bytes;
    }

    @KeepOriginal
    public byte[] pitchShiftApply(byte[] audioPackage, VoiceTypeCommon voiceTypeCommon) {
        if(audioPackage == null){
            SmartLog.e(TAG, "pitchShiftApply originalPcm == null");
            return null;
        }
        byte[] bytes = audioPackage;

        //Audio file format conversion
        byte[] convertTo48000 = mPitchShiftConvertor.startConvert(bytes);

        // Any other length means the input was not one 40 ms package, and the effect is skipped
        // with null rather than fed to the engine.
        if (convertTo48000 == null || convertTo48000.length != SIZE_OF_48K_FORTY_MS) {
            SmartLog.e(TAG, "convertTo48000.length is not " + SIZE_OF_48K_FORTY_MS);
            return null;
        }

        boolean initState = mAudioStreamEngine.isVoiceMorphBgmInitialized();
        // The accompaniment morph is initialised again only when it is not yet ready or the stored
        // parameter differs from one built from voiceTypeCommon, so repeated calls with the same
        // voice type reuse the current state.
        if (!initState || !mAudioStreamEngine.getAudioVoiceMorphingParam().equals(new AudioVoiceMorphingParam(voiceTypeCommon))) {
            SmartLog.i(TAG, "initVoiceMorphBgm");
            mAudioStreamEngine.initVoiceMorphBgm(new AudioVoiceMorphingParam(voiceTypeCommon));
        }
        // false stops voiceMorphBgmApply from converting the already converted 48 kHz data a
        // second time; its output is still reversed through the accompaniment convertor.
        byte[] voiceMorphBgmApply = voiceMorphBgmApply(convertTo48000, false);
        return voiceMorphBgmApply;
    }

    @KeepOriginal
    public void release() {
        // Releases only the five convertors; the engine passed to the constructor is not released
        // here.
        mPitchShiftConvertor.release();
        mSoundGroundConvertor.release();
        mSpaceRenderConvertor.release();
        mVoiceMorphConvertor.release();
        mVoiceMorphBgmConvertor.release();
    }

    @KeepOriginal
    public synchronized byte[] setVolume(byte[] audioPackage, float volumeValue) {
        if (audioPackage == null) {
            Log.e(TAG, "audioPackage == null");
            return null;
        }
        // With an exact factor of 1 the input array itself is returned and the engine is not
        // called.
        if (volumeValue == 1) {
            Log.d(TAG, "no need to set Volume");
            return audioPackage;
        }
        byte[] result = mAudioStreamEngine.processVolumeChange(audioPackage, volumeValue);
        return result;
    }

    //Recording ground noise reduction
    @KeepOriginal
    public byte[] soundGroundApply(byte[] audioPackage) {
        if (audioPackage == null) {
            SmartLog.e(TAG, "soundGroundApply audioPackage == null");
            return null;
        }
        byte[] bytes = audioPackage;

        //Audio file format conversion
        bytes = mSoundGroundConvertor.startConvert(bytes);
        if (bytes == null) {
            SmartLog.e(TAG, "soundGround converted bytes is null");
            return null;
        }

        byte[] soundGroundBytes = mAudioStreamEngine.processSoundGround(bytes);

        SmartLog.d(TAG, "before soundGround ,pcmData length is " + bytes.length + ", after soundGround, is " + soundGroundBytes.length);

        //Reverse format conversion
        return mSoundGroundConvertor.reverse(soundGroundBytes);
    }

    /**
     * Space render with the default algorithm type
     */
    @KeepOriginal
    public byte[] spaceRenderApply(byte[] audioPackage) {
        // Delegates with algorithm type 8 as the default.
        return spaceRenderApply(audioPackage, 8);
    }

    /**
     * voice morph
     */
    @KeepOriginal
    public byte[] voiceMorphApply(byte[] audioPackage) {
        if (audioPackage == null) {
            SmartLog.e(TAG, "voiceMorphApply audioPackage == null");
            return null;
        }
        //Audio file format conversion
        byte[] convertToDestSample = mVoiceMorphConvertor.startConvert(audioPackage);

        if (convertToDestSample == null) {
            SmartLog.e(TAG, "convertToDestSample.length is null");
            return null;
        }
        // Morphing runs on the converted samples, and the result is reversed through the same
        // convertor.
        byte[] voiceMorphBytes = mAudioStreamEngine.processVoiceMorph(convertToDestSample);
        return mVoiceMorphConvertor.reverse(voiceMorphBytes);
    }

    @KeepOriginal
    public byte[] voiceMorphBgmApply(byte[] audioPackage, boolean isOfficialAlgo){
        if (audioPackage == null) {
            SmartLog.e(TAG, "voiceMorphApply audioPackage == null");
            return null;
        }

        //Audio file format conversion
        byte[] bytes = audioPackage;
        // Only when isOfficialAlgo is true is the input converted first; otherwise it must already
        // be in the format the engine expects.
        if(isOfficialAlgo){
            bytes = mVoiceMorphBgmConvertor.startConvert(audioPackage);
        }

        if (bytes == null) {
            SmartLog.e(TAG, "convertToDestSample.length is null");
            return null;
        }
        byte[] voiceMorphBytes = mAudioStreamEngine.processVoiceMorphBgm(bytes);
        return mVoiceMorphBgmConvertor.reverse(voiceMorphBytes);
    }

    /**
     * Cuts an arbitrary-length byte stream into 7056-byte frames, carrying leftover bytes between
     * calls in mArrayOfFortyMsPcm, and returns the oldest queued frame or null. byteTemp must not
     * be null. Example: with 1000 bytes pending and 16000 arriving, 6056 complete one frame, 7056
     * more form a second, and 2888 remain pending.
     */
    private byte[] assembleFrameToFortyMilliseconds(byte[] byteTemp) {
        if (byteTemp.length > FORTY_MS_PCM_LENGTH) {

            SmartLog.d(TAG, "byteTemp.length > mSizeOfFortyMs, byteTemp.length is " + byteTemp.length
                    + " mIncreaseSizeOfmFortyMsBytes is " + mIncreaseSizeOfmFortyMsBytes);
            int increaseSizeOfByteTemp = 0;
            int lengthOfByteTemp = byteTemp.length;
            // First top up the pending partial frame, so data from the previous call stays ahead
            // of the new bytes.
            if (mIncreaseSizeOfmFortyMsBytes > 0) {
                int restBytesOf40 = mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes;
                System.arraycopy(byteTemp,
                        0,
                        mArrayOfFortyMsPcm,
                        mIncreaseSizeOfmFortyMsBytes,
                        restBytesOf40);
                AudioFrameObject afo = new AudioFrameObject(0L, mArrayOfFortyMsPcm, 16, 2, 44100);
                mQueueAudioFO.add(afo);
                lengthOfByteTemp = byteTemp.length - restBytesOf40;
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                mIncreaseSizeOfmFortyMsBytes = 0;
                increaseSizeOfByteTemp += restBytesOf40;
            }

            // Counts the whole frames left after the top-up; in the example above 9944 / 7056
            // gives 1.
            int countOfFortyMs = lengthOfByteTemp / FORTY_MS_PCM_LENGTH;
            SmartLog.d(TAG, "countOfFortyMs is " + countOfFortyMs);

            for (int i = 0; i < countOfFortyMs; i++) {
                // Stops the loop once every input byte has been consumed.
                if(increaseSizeOfByteTemp == byteTemp.length){
                    SmartLog.e(TAG, "increaseSizeOfByteTemp == byteTemp.length");
                    break;
                }
                System.arraycopy(byteTemp,
                        increaseSizeOfByteTemp,
                        mArrayOfFortyMsPcm,
                        0,
                        FORTY_MS_PCM_LENGTH);
                AudioFrameObject afo = new AudioFrameObject(0L, mArrayOfFortyMsPcm, 16, 2, 44100);
                mQueueAudioFO.add(afo);
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                increaseSizeOfByteTemp += FORTY_MS_PCM_LENGTH;
            }

            // Anything under one frame is kept as the start of the next frame.
            mIncreaseSizeOfmFortyMsBytes = byteTemp.length - increaseSizeOfByteTemp;
            if(mIncreaseSizeOfmFortyMsBytes > 0){
                System.arraycopy(byteTemp,
                        increaseSizeOfByteTemp,
                        mArrayOfFortyMsPcm,
                        0,
                        mIncreaseSizeOfmFortyMsBytes);
            }
        } else {

            SmartLog.d(TAG, "mIncreaseSizeOfmFortyMsBytes is " + mIncreaseSizeOfmFortyMsBytes
                    + ",byteTemp.length is " + byteTemp.length);

            // Input no longer than one frame: it either fits with room to spare, exactly completes
            // the pending frame, or overflows it.
            if (mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes > byteTemp.length) {
                System.arraycopy(byteTemp, 0, mArrayOfFortyMsPcm, mIncreaseSizeOfmFortyMsBytes, byteTemp.length);
                mIncreaseSizeOfmFortyMsBytes += byteTemp.length;
            } else if (mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes == byteTemp.length) {
                System.arraycopy(byteTemp, 0, mArrayOfFortyMsPcm, mIncreaseSizeOfmFortyMsBytes, byteTemp.length);
                mIncreaseSizeOfmFortyMsBytes += byteTemp.length;
                AudioFrameObject afo = new AudioFrameObject(0L, mArrayOfFortyMsPcm, 16, 2, 44100);
                mQueueAudioFO.add(afo);
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                mIncreaseSizeOfmFortyMsBytes = 0;
                SmartLog.d(TAG, "one assembled 40 Ms bytes ,"
                        + "mIncreaseSizeOfmFortyMsBytes:" + mIncreaseSizeOfmFortyMsBytes);
            } else {

                // Example: 3000 bytes pending and 5000 arriving; 4056 complete the frame, which is
                // queued, and the other 944 start the next one.
                int restBytesOf40 = mArrayOfFortyMsPcm.length - mIncreaseSizeOfmFortyMsBytes;
                SmartLog.d(TAG, "restBytesOf40 is " + restBytesOf40);
                System.arraycopy(byteTemp,
                        0,
                        mArrayOfFortyMsPcm,
                        mIncreaseSizeOfmFortyMsBytes,
                        restBytesOf40);
                AudioFrameObject afo = new AudioFrameObject(0L, mArrayOfFortyMsPcm, 16, 2, 44100);
                mQueueAudioFO.add(afo);
                mArrayOfFortyMsPcm = new byte[FORTY_MS_PCM_LENGTH];
                System.arraycopy(byteTemp,
                        restBytesOf40,
                        mArrayOfFortyMsPcm,
                        0,
                        byteTemp.length - restBytesOf40);
                mIncreaseSizeOfmFortyMsBytes = byteTemp.length - restBytesOf40;
            }
        }
        return getAudioPcmFromQueue();
    }

    /**
     * Returns one frame at a time in arrival order, or null when nothing has been completed yet.
     */
    private byte[] getAudioPcmFromQueue() {
        if (mQueueAudioFO.size() != 0) {
            AudioFrameObject afo = mQueueAudioFO.poll();
            return afo.getBytes();
        } else {
            return null;
        }
    }

    @KeepOriginal
    public byte[] spaceRenderApply(byte[] audioPackage, int algoType) {
        if (audioPackage == null) {
            SmartLog.e(TAG, "spaceRenderApply audioPackage == null");
            return null;
        }
        // If space rendering has not been initialised on the engine, the package passes through
        // unchanged instead of being converted.
        if (!mAudioStreamEngine.isSpaceRenderInitialized()) {
            return audioPackage;
        }

        byte[] bytes = audioPackage;
        //Audio file format conversion
        byte[] convertTo48000 = mSpaceRenderConvertor.startConvert(bytes);
        if (convertTo48000 == null) {
            SmartLog.e(TAG, "spaceRender convertTo48000 is null");
            return null;
        }
        // algoType goes straight to the engine; the rendered output may differ in length from its
        // input, as the log line compares.
        byte[] spaceRenderBytes = mAudioStreamEngine.processSpaceRender(convertTo48000, algoType);
        SmartLog.d(TAG, "before render2d23d ,pcmData length is " + convertTo48000.length + ", after render2d23d, is " + spaceRenderBytes.length);

        //Reverse format conversion
        return mSpaceRenderConvertor.reverse(spaceRenderBytes);
    }
}
