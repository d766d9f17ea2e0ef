/*
 * Holds three string fields, qrId, url and msg, reachable both as public fields and through plain
 * getters and setters, so either route reads and writes the same value.
 */
package com.bravotor.plat.communication.entity;

public class RspCodeInfo {
    public String qrId;
    public String url;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public String getQrId() {
        return qrId;
    }

    public String getUrl() {
        return url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
