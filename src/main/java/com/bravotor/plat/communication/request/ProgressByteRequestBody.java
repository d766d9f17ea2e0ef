/*
 * Request body that sends an in-memory byte array in chunks and reports the running byte count to
 * a listener after each chunk. contentLength and contentType give the HTTP layer the array size
 * and the media type passed in.
 */
package com.bravotor.plat.communication.request;

import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;

import java.io.IOException;
import java.io.OutputStream;

public class ProgressByteRequestBody extends HiRequest.Body {
    public final String mediaType; // 请求参数类别
    public final byte[] content;           // 请求参数内容
    public final ProgressListener listener; // 回调监听器

    public ProgressByteRequestBody(String mediaType,byte[] content, ProgressListener listener) {
        this.mediaType = mediaType;
        this.content = content;
        this.listener = listener;
    }
    @Override
    public long contentLength() throws IOException {
        return content == null ? 0 : content.length;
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
        // 总长度
        int totalLength = content.length;
        // 已写入文件长度
        long writeLength = 0;
        // 数据写入地址
        int offSet = 0;

        // Each pass writes at most 4096 bytes. For 10000 bytes the chunks are 4096, 4096 and 1808,
        // and the listener sees 4096, 8192 and 10000.
        while (offSet < totalLength) {
            try {
                // 计算当次写入长度，默认4KB
                int reaLen = Math.min(4096, totalLength - offSet);

                // 写入数据
                sink.write(content, offSet, reaLen);
                // 已写入文件大小
                writeLength += reaLen;
                offSet += reaLen;

                // 发送回调
                if (listener != null) {
                    listener.onProgress(writeLength);
                }
            } catch (IOException e) {
                // A write failure ends the loop and is rethrown with the original exception as its
                // cause.
                throw new IOException("Error writing data", e);
            }
        }
    }
    public interface ProgressListener {
        void onProgress(long progress);

        void onComplete();

        void onError(HiRequest request, HiResponse.Trace trace, Exception e);
    }
}
