/*
 * Describes a file to hand to the model as a serializable bean with public fields: its id, the
 * file key, the output language and the file type. toString lists all four fields with quoted
 * values.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class FileGptContentInfo implements Serializable {

    private static final long serialVersionUID = 6576331435800036572L;

    public String uuId;
    public String fileKey;//文件名称与key的关系
    public String language;//要求模型输出的语言
    public String type;//可能的类型：“pdf”,"txt","doc","docx"

    @Override
    public String toString() {
        return "FileGptContentInfo{" +
                "uuId='" + uuId + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", language='" + language + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
