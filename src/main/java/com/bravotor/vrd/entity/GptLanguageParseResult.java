/*
 * Serializable wrapper for a list of GptSupportLanguageInfo entries; the list stays null until it
 * is assigned.
 */
package com.bravotor.vrd.entity;

import java.io.Serializable;
import java.util.List;

public class GptLanguageParseResult implements Serializable {
    private static final long serialVersionUID = -569268496318903845L;
    public List<GptSupportLanguageInfo> languageInfos;
}
