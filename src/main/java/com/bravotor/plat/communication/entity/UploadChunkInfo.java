/*
 * Records the upload state of one file chunk: its upload id, the check value returned by the
 * server, its part number, the bytes written so far, a success flag and its position in the whole
 * file.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class UploadChunkInfo implements Serializable {
    private static final long serialVersionUID = -4737594462589878481L;
    public String uploadId;
    /**
     * 服务器返回的校验值
     */
    public String e_tag;
    /**
     * 该分片在完整文件中的Part序号
     */
    public int part_number;
    /**
     * 文件块已上传数据的长度
     */
    public long writeSize;
    /**
     * 是否上传成功
     */
    public boolean isUploadSuccess;
    /**
     * 该文件块在完整文件中的位置信息
     */
    public UploadChunkPosInfo chunkPosInfo;
}
