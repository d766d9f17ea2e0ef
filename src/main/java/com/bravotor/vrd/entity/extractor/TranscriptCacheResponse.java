/*
 * Serializable cached transcript result made of a language code, a completion flag and
 * TranscriptInfo paragraphs, with no logic of its own.
 */
package com.bravotor.vrd.entity.extractor;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc：本地缓存
 */
public class TranscriptCacheResponse implements Serializable {
    private static final long serialVersionUID = -3995261713354710804L;

    /**
     * 语言
     */
    public String languageCode;

    public boolean isComplete;

    /**
     * 段落转录文本
     */
    public List<TranscriptInfo> transcriptInfoList;
}
