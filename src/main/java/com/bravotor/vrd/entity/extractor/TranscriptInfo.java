/*
 * Serializable paragraph of transcript text with playback times, an insertImages list and an
 * isShowTools flag. Unlike ExtractorSentence, its end time defaults to 0.
 */
package com.bravotor.vrd.entity.extractor;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc：转录文本
 */
public class TranscriptInfo implements Serializable {
    private static final long serialVersionUID = 5893532303485699163L;

    /**
     * 段落
     */
    public String paragraph;

    /**
     * AI 修改的名字 (AI校正数据)
     */
    public List<String> insertImages;

    /**
     * 起始时间 回放
     */
    public long startTime;
    /**
     * 结束时间 回放
     */
    public long endTime;

    /**
     * 是否显示工具
     */
    public boolean isShowTools;
}
