/*
 * Holds one polling result: room and task ids, the file key, the model output and an int result
 * code.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class FileGptPollingOutputData implements Serializable {
    private static final long serialVersionUID = 9085981062978701199L;


    public String roomId;//房间号
    public String taskId;//任务id
    public String fileKey;//文件名称与key的关系
    /**
     * Here the output is a single string, unlike the list of strings used by ChatGptOutputData.
     */
    public String outputContent;//模型输出的内容
    public int code;//请求返回码：-1-登陆态失效/未登陆，0-成功，1-失败

    @Override
    public String toString() {
        return "FileGptPollingOutputData{" +
                "roomId='" + roomId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", outputContent=" + outputContent +
                ", code='" + code + '\'' +
                '}';
    }
}
