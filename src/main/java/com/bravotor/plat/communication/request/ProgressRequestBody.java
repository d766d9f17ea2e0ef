/*
 * Request body that streams a file to the HTTP output in 4096-byte reads and reports whole-number
 * upload percentages to a listener. A percentage is reported only when it rises above the last one
 * sent, and 100 is sent once more after the stream ends. The input stream is closed on both
 * success and failure, and any error from close is ignored.
 */
package com.bravotor.plat.communication.request;

import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProgressRequestBody extends HiRequest.Body
{
    public final String mediaType; // 请求参数类别
    public final File file;           // 请求参数内容
    public final ProgressListener listener; // 回调监听器

    public ProgressRequestBody(String mediaType, File file, ProgressListener listener) {
        this.mediaType = mediaType;
        this.file = file;
        this.listener = listener;
    }
    @Override
    public long contentLength() throws IOException {
        return file == null ? 0 : file.length();
    }
    // Content-Type 比如常见的
    // multipart/form-data; boundary =
    // application/x-www-form-urlencoded;
    // application/octet-stream
    @Override
    public String contentType() {
        return mediaType;
    }
    @Override
    public void writeTo(OutputStream sink) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            // 读取的内容长度
            int len = 0;
            // 总共的读取长度，用于计算进度
            long sum = 0;
            // 上次回调的进度
            int lastProgress = 0;
            //当前进度
            int progress = 0;

            // 上传中
            while ((len = inputStream.read(buffer)) != -1) {
                sink.write(buffer, 0, len);

                sum += len;
                // 计算当前的进度，整数相除，得到的还是整数
                if (sum == 0 || file.length() == 0) {
                    progress = 0;
                } else {
                    // Multiplying before dividing keeps the precision in long arithmetic: 5000 of
                    // 10000 bytes gives 500000 / 10000 = 50.
                    progress = (int) (100 * sum / file.length());
                }

                // Skips callbacks while the percentage is unchanged, so the loop makes at most 100
                // calls however large the file is.
                if (listener!= null && progress > lastProgress) {
                    lastProgress = progress;
                    listener.onProgress(progress);
                }
            }

            if (listener!= null) {
                listener.onProgress(100);
            }
        } catch (Exception e) {
            // Rethrows the exception unchanged so the caller sees the original failure, while
            // finally still closes the stream.
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }
    public interface ProgressListener {
        void onProgress(int progress);

        void onComplete();

        void onError(HiRequest request, HiResponse.Trace trace, Exception e);
    }
}
