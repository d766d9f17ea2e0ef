/*
 * Wraps a single text result, which ExtractorCache stores in several fields.
 */
package com.bravotor.vrd.entity.extractor;

public class ExtractorActionInfo {
    /**
     * 内容
     */
    public String content;

    @Override
    public String toString() {
        return "ExtractorActionInfo{" +
                "content='" + content + '\'' +
                '}';
    }

    public ExtractorActionInfo(String content) {
        this.content = content;
    }
}
