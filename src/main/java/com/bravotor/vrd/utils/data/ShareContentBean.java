package com.bravotor.vrd.utils.data;

/**
 * What ShareUtils sends: social names the target ("Gmail", "DropBox", "GoogleDrive", "OneBox").
 */
public class ShareContentBean {
    public String social;
    public String content;
    public String path;

    @Override
    public String toString() {
        return "ShareContentBean{social='" + social + "', content='" + content + "', path='" + path + "'}";
    }
}
