/*
 * Holds the result for a translated file: its key, a download URL, a string code and a message.
 * toString prints all four with quoted values.
 */
package com.bravotor.plat.communication.entity;

public class FileTranslateContent {
    public String key;
    public String downloadUrl;
    public String code;
    public String msg;

    @Override
    public String toString() {
        return "FileTranslateContent{" +
                "key='" + key + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
