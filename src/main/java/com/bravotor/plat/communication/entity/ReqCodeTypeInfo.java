/*
 * Wraps a ReqCodeInfo with the file name, code id and type string attached to it. The type is a
 * plain string, and nothing here ties it to the fields that are set in reqCodeInfo.
 */
package com.bravotor.plat.communication.entity;

public class ReqCodeTypeInfo {

    public String fileName;
    public String qrId;
    public String type;
    /**
     * Starts as null and is held by reference, so edits made through getReqCodeInfo change this
     * wrapper's content.
     */
    public ReqCodeInfo reqCodeInfo;


    public String getFileName() {
        return fileName;
    }

    public String getQrId() {
        return qrId;
    }


    public ReqCodeInfo getReqCodeInfo() {
        return reqCodeInfo;
    }

    public String getType() {
        return type;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setReqCodeInfo(ReqCodeInfo reqCodeInfo) {
        this.reqCodeInfo = reqCodeInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

}
