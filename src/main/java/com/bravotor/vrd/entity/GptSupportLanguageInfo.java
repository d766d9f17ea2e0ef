/*
 * Serializable pair of a language code and a language name, both held in public fields.
 */
package com.bravotor.vrd.entity;

import java.io.Serializable;

public class GptSupportLanguageInfo implements Serializable {
    private static final long serialVersionUID = 9039805779505079276L;
    public String languageCode;
    public String languageName;
}
