/*
 * Carries one agent task update: task id, status, type, message text and, for task-flow updates,
 * the list of transcript vertices. It is a plain serializable bean with a getter and setter for
 * each field.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;
import java.util.List;

public class AgentTaskInfo implements Serializable {
    private String content;//消息内容
    private int status;
    private int task_id;
    private int type;//1-任务流信息
    private List<TranscriptVertexInfo> transcript;//任务流

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getTask_id() {
        return task_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * object.
     */
    public List<TranscriptVertexInfo> getTranscript() {
        return transcript;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setTranscript(List<TranscriptVertexInfo> transcript) {
        this.transcript = transcript;
    }

    public void setType(int type) {
        this.type = type;
    }
}
