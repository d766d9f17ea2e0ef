/*
 * Records uncompressed WAV by reading raw bytes into byteBuffer and appending each block to a
 * RandomAccessFile opened in initSpecialRecord. For an empty file, a header with zero data length
 * is written before any audio. The header is rewritten with the real length on pause and at stop,
 * so the file stays readable. A static LOCK serializes writes, seeks and header rewrites between
 * the record thread and callers.
 */
package com.bravotor.recorder.engine;

import android.content.Context;

import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.ByteUtils;
import com.bravotor.util.log.LogUtil;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录制WAV文件
 */
public class WavRecorder extends BaseRecorder {

    /**
     * Static, so it is shared by every WavRecorder instance, not only this one.
     */
    public static final Object LOCK = new Object();
    public static final int DEFAULT_WAV_HEADER_SIZE = 44;
    public static final int DEFAULT_LAME_WAV_BIT_RATE = 705;
    public RandomAccessFile randomAccessFile;

    public WavRecorder(Context context, RecordConfig config, RecordListener listener) {
        super(context, config, listener);
    }

    @Override
    public final int readAudio() {
        return audioRecord.read(byteBuffer, 0, bufferSize);
    }

    @Override
    public final void onAudioRecordStop(boolean errorStop) {
        LogUtil.i("WavRecorder", "audioRecordStop");
        //关闭数据流--把缓冲区数据刷到文件
        if (outputFile != null) {
            // The data length is the file size minus the header, and it is written before the
            // stream is closed.
            writeWavHeader(outputFile, (int) outputFile.length() - DEFAULT_WAV_HEADER_SIZE);
        }
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
                randomAccessFile = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(listener != null){
            listener.onRecordStopSuccess();
        }
    }

    @Override
    public void dragToSpecifyPosition(long position) {
        super.dragToSpecifyPosition(position);
        LogUtil.i("WavRecorder", "dragToSpecifyPosition===");
        synchronized (LOCK) {
            // Long arithmetic turns milliseconds into a byte offset past the header, treating
            // getRealEncoding as bits given the / 8, then rounds down to even. For example, 1 ms
            // at 11025 Hz, 8 bits, mono gives 11025 * 8 / 8 / 1000 = 11; plus 44 that is 55, which
            // is evened to 54.
            long total = position * config.getSampleRate() * config.getRealEncoding() *
                    config.getChannelCount() / 8L / 1000L + DEFAULT_WAV_HEADER_SIZE;
            total = total - (total % 2);
            if (randomAccessFile != null) {
                try {
                    LogUtil.i("WavRecorder", "dragToSpecifyPosition===", total);
                    // Later writeData calls overwrite the file from this offset.
                    randomAccessFile.seek(total);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void writeData(byte[] data) {
        synchronized (LOCK) {
            try {
                if (randomAccessFile != null) {
                    //不停的向文件写数据
                    randomAccessFile.write(data);
                    // Listeners see a block only when the file is open and the write did not
                    // throw; buffer.length serves as the valid size.
                    short[] buffer = ByteUtils.toShorts(data);
                    dispatchAudioData(buffer, buffer.length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void initSpecialRecord() {
        try {
            LogUtil.d("WavRecorder", "initSpecialRecord：wav: " + config);

            // Mode "rw" creates the file if it is missing, so writeWavHeader's file check passes
            // for a new recording.
            randomAccessFile = new RandomAccessFile(outputFile, "rw");
            //录制之前把头部kong gap出来
            long fileLength = randomAccessFile.length();
            if (fileLength <= 0) {
                writeWavHeader(outputFile, 0);//先输出一次set头部数据，等暂停或者录制结束的时候再去set音频数据
            }
            LogUtil.i("WavRecorder", "fileLength===", fileLength);
            // Seeking to the end appends after any existing audio, so recording can continue on an
            // existing file.
            randomAccessFile.seek(randomAccessFile.length());//设置游标
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPause(boolean paused) {
        super.setPause(paused);
        if (paused) {
            // Only pausing rewrites the header, using the current length minus the header as the
            // data size; resuming changes nothing. The file pointer is saved and restored under
            // LOCK, so the next append continues where it stopped.
            long fileLength = outputFile.length();
            byte[] header = WavUtils.generateWavFileHeader((int) (fileLength - DEFAULT_WAV_HEADER_SIZE), config.getSampleRate(),
                    config.getChannelCount(), config.getRealEncoding());
            synchronized (LOCK) {
                try {
                    long curPoint = randomAccessFile.getFilePointer();
                    randomAccessFile.seek(0); //游标设置在文件最开始处
                    randomAccessFile.write(header);
                    randomAccessFile.seek(curPoint);//游标再设置回录制指到的文件最后游标
                    LogUtil.i("WavRecorder", "pause to write header done---", fileLength, "---", curPoint);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getRealVolume() {
        return 0;
    }
}
