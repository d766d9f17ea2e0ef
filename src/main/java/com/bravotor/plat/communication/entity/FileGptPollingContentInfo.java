/*
 * Identifies one file task to poll by its task id, file key and output language.
 * FileGptPollingInfo sends a list of these, so a single poll can ask about several tasks.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class FileGptPollingContentInfo implements Serializable {

    private static final long serialVersionUID = 6576331435800036572L;

    public String taskId;//任务id
    public String fileKey;//文件名称与key的关系
    public String language;//要求模型输出的语言

    @Override
    public String toString() {
        return "FileGptPollingContentInfo{" +
                "taskId='" + taskId + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
