/*
 * Encodes recorded PCM samples to MP3 on its own handler thread and appends the result to a file.
 * Callers queue sample blocks with addTask. Each AudioRecord periodic notification encodes and
 * writes the oldest block. A stop or error message drains the rest of the queue, flushes the
 * encoder and closes the file. Encoding, draining and seeking hold the static LOCK, which every
 * instance shares. start must run before any message is sent, because the handler is created
 * there.
 */
package com.bravotor.recorder.mp3;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bravotor.recorder.engine.BaseRecorder;
import com.zlw.main.recorderlib.recorder.mp3.Mp3Encoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 编码的具体实现类
 *
 */
public class DataEncodeThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener {
    /**
     * Opened read-write and positioned at its end, so new MP3 data goes after any bytes already in
     * the file.
     */
    public final RandomAccessFile file;
    public final String filePath;
    public BaseRecorder.RecordListener mRecordListener;
    /**
     * Scratch space for one encode or flush result, sized 7200 plus 2.5 bytes per bufferSize unit
     * and truncated to int; a bufferSize of 1024 gives 7200 + 2560 = 9760 bytes.
     */
    public final byte[] mp3Buffer;
    public StopHandler handler;
    /**
     * Pending sample blocks, oldest first, held in a synchronized list; encodeNextTask always
     * removes index 0, so blocks are encoded in arrival order.
     */
    public final List<Task> tasks;
    public static final Object LOCK = new Object();

    /**
     * One queued block: a private copy of the samples plus the readSize passed on to the encoder.
     */
    public class Task {
        // 该变量是struct buffer
        public final short[] data;
        // 读取数据的大小/字节
        public final int readSize;

        public Task(short[] data, int readSize) {
            // Cloning lets the caller reuse its read buffer right after addTask without changing
            // queued data.
            this.data = data.clone();
            this.readSize = readSize;
        }

        public short[] getData() {
            return data;
        }

        public int getReadSize() {
            return readSize;
        }
    }

    public DataEncodeThread(File file, int bufferSize, BaseRecorder.RecordListener recordListener) throws FileNotFoundException {
        super("DataEncodeThread");
        tasks = Collections.synchronizedList(new ArrayList<>());
        mRecordListener = recordListener;
        // Mode rw creates the file when it does not exist.
        this.file = new RandomAccessFile(file, "rw");
        try {
            long fileLength = this.file.length();
            // Seeks only when the file already holds data; a failed length or seek is only logged,
            // so construction still succeeds.
            if (fileLength > 0) {
                this.file.seek(fileLength);// 滑动到文件末端
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.filePath = file.getAbsolutePath();
        // 分配mp3Buffer
        mp3Buffer = new byte[(int) (7200 + (bufferSize * 2 * 1.25))];
    }

    /**
     * Message 1 asks the handler thread to drain, flush, close and report success. Throws
     * IllegalStateException when start has not run yet.
     */
    public void sendStopMessage() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Message 2 drains, flushes and closes like a stop, then deletes the file instead of calling
     * the listener.
     */
    public void sendErrorMessage() {
        if (handler != null) {
            handler.sendEmptyMessage(2);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper waits until the new thread has prepared its looper, so the handler is bound to
        // this thread and is set before start returns.
        handler = new StopHandler(getLooper(), this);
    }

    /**
     * 获取转码线程的Handler
     */
    public Handler getHandler() {
        if (handler != null) {
            return handler;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
        // Do nothing
    }

    /**
     * 编码队列中的下一个任务
     */
    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        // Encodes at most one queued block per notification.
        encodeNextTask();
    }

    /**
     * A failed flush leaves flushResult at 0 so nothing is written, and Error is caught too, so
     * the file and encoder are still closed.
     */
    public static void flushAndClose(DataEncodeThread thread) {
        byte[] mp3Buffer = thread.mp3Buffer;
        RandomAccessFile file = thread.file;
        // 将MP3结尾的一些数据写入到buffer中
        int flushResult = 0;
        try {
            flushResult = Mp3Encoder.flush(mp3Buffer);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        if (flushResult > 0) {
            try {
                file.write(mp3Buffer, 0, flushResult);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            if (file != null) {
                file.close();
            }
            // The encoder is closed even when file is null.
            Mp3Encoder.close();
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    public void addTask(final short[] rawData, final int readSize) {
        if (tasks != null) {
            tasks.add(new Task(rawData, readSize));
        }
    }

    /**
     * Returns the readSize of the block just handled, or 0 when the queue is empty; callers treat
     * 0 or less as nothing left. An encode or write failure is only logged, and the block is still
     * removed and its readSize returned.
     */
    public final int encodeNextTask() {
        synchronized (LOCK) {
            if (tasks.size() <= 0) {
                // 没有可转码的数据
                return 0;
            }
            // 获取第0个数据
            Task task = tasks.remove(0);
            short[] data = task.getData();
            int readSize = task.getReadSize();
            int encodedSize = 0;
            // The same sample array is passed for both input arguments; encodedSize stays 0 if
            // encoding throws, which skips the write.
            try {
                // 转成mp3数据
                encodedSize = Mp3Encoder.encode(data, data, readSize, mp3Buffer);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            if (encodedSize > 0) {
                try {
                    // 将编码后的MP3数据写入文件
                    file.write(mp3Buffer, 0, encodedSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return readSize;
        }
    }

    /**
     * Holding LOCK keeps a seek from landing between an encode and its write.
     */
    public void seekRandomAccessFile(long position) {
        synchronized (LOCK) {
            if (file != null) {
                try {
                    file.seek(position);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class StopHandler extends Handler {
        public final DataEncodeThread encodeThread;

        // 构造函数
        public StopHandler(Looper looper, DataEncodeThread dataEncodeThread) {
            super(looper);
            this.encodeThread = dataEncodeThread;
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Each pass holds LOCK for one block, and encodeNextTask may take it again because
            // Java monitors are reentrant; the loop ends at the first call returning 0 or less.
            if (what == 1) {
                // 直到数据全部完成
                while (true) {
                    synchronized (LOCK) {
                        // 强迫他去转码
                        if (encodeThread.encodeNextTask() <= 0) {
                            break;
                        }
                    }
                }
                // 清空消息
                removeCallbacksAndMessages(null);
                // 将编码的数据写到文件中
                DataEncodeThread.flushAndClose(encodeThread);
                // mRecordListener is the enclosing thread's field, the same object as encodeThread
                // when the handler comes from start.
                if (mRecordListener != null) {
                    // 成功的回调
                    mRecordListener.onRecordStopSuccess();
                }
                // Queued messages were dropped above, and quitting ends the thread, so no later
                // message runs against the closed file.
                getLooper().quit();

            } else if (what == 2) {

                while (true) {
                    synchronized (LOCK) {
                        if (encodeThread.encodeNextTask() <= 0) {
                            break;
                        }
                    }
                }

                // The error path does the same drain and flush but tells no listener, and deletes
                // the file only after asking the looper to quit.
                removeCallbacksAndMessages(null);
                DataEncodeThread.flushAndClose(encodeThread);

                getLooper().quit();

                BaseRecorder.deleteFile(encodeThread.filePath);
            }
        }
    }

    /**
     * A replaced listener is the one called on a later stop, because handleMessage reads this
     * field when message 1 arrives.
     */
    public void setRecordListener(BaseRecorder.RecordListener recordListener) {
        this.mRecordListener = recordListener;
    }
}
