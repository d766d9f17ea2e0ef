/*
 * Holds a ContentInfo list, an int isGPTSupport value and a public outputContent string. The list
 * is read and written through getData and setData, even though its field is named summary.
 */
package com.bravotor.plat.communication.entity.common;

import java.util.List;

public class RspCommonInfo {
    private List<ContentInfo> summary;
    private int isGPTSupport;
    
    public String outputContent;
    
    public void setData(List<ContentInfo> summary) {
        this.summary = summary;
    }

    public void setIsGPTSupport(int isGPTSupport) {
        this.isGPTSupport = isGPTSupport;
    }

    public List<ContentInfo> getData() {
        return summary;
    }

    public int getIsGPTSupport() {
        return isGPTSupport;
    }

}
