/*
 * Records MP3 by reading 16-bit samples into audioBuffer and handing each block to a
 * DataEncodeThread created in initSpecialRecord, while a trimmed copy goes to the listener. When
 * the record thread ends, the encoder thread receives a stop message, or an error message after a
 * reported error.
 */
package com.bravotor.recorder.engine;

import android.content.Context;

import com.bravotor.recorder.mp3.DataEncodeThread;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.log.LogUtil;
import com.zlw.main.recorderlib.recorder.mp3.Mp3Encoder;

import java.util.Arrays;

/**
 * 录制MP3文件
 *
 */
public class MP3Recorder extends BaseRecorder {

    public static final int DEFAULT_LAME_MP3_BIT_RATE = 32;

    public DataEncodeThread encodeThread;

    public MP3Recorder(Context context, RecordConfig config, RecordListener listener) {
        super(context, config, listener);
    }

    @Override
    public final int readAudio() {
        // Reads at most bufferSize / 2 shorts, which is all of audioBuffer; the return value is a
        // sample count.
        return audioRecord.read(audioBuffer, 0, bufferSize / 2);
    }

    @Override
    public final void onAudioRecordStop(boolean errorStop) {
        LogUtil.d("MP3Recorder", "audioRecordStop() = " + errorStop);
        if(errorStop){
            if (encodeThread != null) {
                encodeThread.sendErrorMessage();
            }
        } else {
            if (encodeThread != null) {
                encodeThread.sendStopMessage();
            }
        }
    }

    @Override
    public void dragToSpecifyPosition(long position) {
        LogUtil.i("MP3Recorder", "dragToSpecifyPosition===", position);
        super.dragToSpecifyPosition(position);
        if(encodeThread != null){
            // Integer math turns the kbps rate into bytes per millisecond and multiplies by
            // position. For example, 128 gives 128000 / 8 / 1000 = 16, so position 5000 seeks to
            // 80000.
            long offset = config.getBitsRate() * 1000 / 8 / 1000 * position;
            encodeThread.seekRandomAccessFile(offset);
        }
    }

    @Override
    public final void processData(short[] data, int validSize) {
        if (encodeThread != null) {
            encodeThread.addTask(data, validSize);
        }
        // The encoder receives audioBuffer itself, while the listener gets a copy of the first
        // validSize samples. The copy is needed because dispatch is posted to another thread and
        // the next read overwrites audioBuffer.
        short[] buffer = Arrays.copyOf(data, validSize);
        dispatchAudioData(buffer, validSize);
    }

    @Override
    public void initSpecialRecord() {
        if (config == null) return;

        // Catches Error as well, so a failure here leaves encodeThread unset and recording carries
        // on.
        try {
            Mp3Encoder.init(config.getSampleRate() * config.getChannelCount(),
                    config.getChannelCount(), config.getSampleRate(),
                    config.getBitsRate());
            encodeThread = new DataEncodeThread(outputFile, bufferSize, listener);
            encodeThread.start();
            // The encoder thread receives the periodic position callbacks set up in init, on its
            // own handler.
            audioRecord.setRecordPositionUpdateListener(encodeThread, encodeThread.getHandler());
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRecordListener(RecordListener recordListener) {
        super.setRecordListener(recordListener);
        if (encodeThread != null) {
            encodeThread.setRecordListener(recordListener);
        }
    }

    @Override
    public int getRealVolume() {
        return 0;
    }
}
