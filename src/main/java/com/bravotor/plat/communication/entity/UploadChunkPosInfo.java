package com.bravotor.plat.communication.entity;

import java.io.Serializable;

/***
 * 文件块在完整文件中的位置信息
 */
public class UploadChunkPosInfo implements Serializable {
    /**
     * 起始位置
     */
    public long startLength;
    /**
     * 终点位置
     */
    public long endLength;
}
