/*
 * Serializable translation config: a list of supported languages, each a code plus display name,
 * and an int flag for online translation support.
 */
package com.bravotor.vrd.ui.extractor.entity;

import java.io.Serializable;
import java.util.List;

public class TransConfigInfo implements Serializable {
    private static final long serialVersionUID = 4004041283071222500L;

    public List<TransLanguageInfo> supportTransLang;
    public int isSupportOnlineTrans;

    public static class TransLanguageInfo implements Serializable{
        private static final long serialVersionUID = 6541400109587207757L;

        public String languageCode;
        public String languageName;
    }
}
