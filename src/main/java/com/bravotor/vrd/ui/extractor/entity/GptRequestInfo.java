/*
 * Serializable pair holding a request type and a target language, both stored as the strings
 * given.
 */
package com.bravotor.vrd.ui.extractor.entity;

import java.io.Serializable;

public class GptRequestInfo implements Serializable {
    private static final long serialVersionUID = 3591243062527688126L;

    public String type;
    public String toLanguage;

    public GptRequestInfo(String type, String toLanguage) {
        this.type = type;
        this.toLanguage = toLanguage;
    }
}
