/*
 * Serializable per-speaker display setting that holds only a color index; nothing here checks the
 * 0-9 range.
 */
package com.bravotor.vrd.entity.extractor;

import java.io.Serializable;

/**
 * @Desc：本地缓存 说话人
 */
public class ExtractorSpeaker implements Serializable {
    private static final long serialVersionUID = 3057071409962642495L;
    // 0-9
    public int colorPosition; // 动态变色的

    @Override
    public String toString() {
        return "ExtractorSpeaker{" +
                "colorPosition=" + colorPosition +
                '}';
    }
}
