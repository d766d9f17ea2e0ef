package com.bravotor.plat.communication.entity;

/**
 * Describes a file translation request: key, source and target language, and file type.
 */
public class FileTranslateInfo {

    public String key;
    public String originalLanguage;
    public String targetLanguage;
    public String fileType;
}
