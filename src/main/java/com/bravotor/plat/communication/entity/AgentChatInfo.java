/*
 * Holds one message of an agent chat: sender, action code, text, a status and display flags for
 * like, pin and upload animation. It is a mutable serializable bean, filled either through the
 * three-argument constructor or through setters.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class AgentChatInfo implements Serializable {
    /**
     * The id defaults to the creation time in milliseconds, so two messages built within the same
     * millisecond get equal ids unless setId replaces one of them.
     */
    public long id = System.currentTimeMillis();
    /**
     * The status starts at 0 and every boolean flag starts false until it is set.
     */
    private int status = 0;
    private int from;
    private int act;
    private String content;
    private boolean isShowLike;//GPT端消息下方是否需要显示点赞
    private boolean isPin;//GPT端消息下方是否显示
    private boolean isUploading;//是否正在上传(正在动画)
    private boolean isFoldUploading = false;//已折叠的上传任务(不展示)

    public AgentChatInfo() {
    }

    /**
     * Sets only sender, action and text; the id, status and flags keep their defaults.
     */
    public AgentChatInfo(int from, int act, String content) {
        this.from = from;
        this.act = act;
        this.content = content;
    }

    public int getAct() {
        return act;
    }

    public String getContent() {
        return content;
    }

    public int getFrom() {
        return from;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFoldUploading() {
        return isFoldUploading;
    }


    public boolean isPin() {
        return isPin;
    }

    public boolean isShowLike() {
        return isShowLike;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFoldUploading(boolean foldUploading) {
        isFoldUploading = foldUploading;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setPin(boolean pin) {
        isPin = pin;
    }

    public void setShowLike(boolean showLike) {
        isShowLike = showLike;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }
}
