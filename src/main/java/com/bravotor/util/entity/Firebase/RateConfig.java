/*
 * Serializable set of integer thresholds and flags for showing a rating prompt, including times,
 * intervals and success counts. It holds no logic beyond a debug string.
 */
package com.bravotor.util.entity.Firebase;

import java.io.Serializable;

public class RateConfig implements Serializable {

    /**
     * Fixed so that earlier serialized forms stay compatible while this value is kept.
     */
    private static final long serialVersionUID = -818419876739603262L;
    /**
     * 评价开关
     */
    public int rateFlag;
    /**
     * 设置评价开关
     */
    public int settingRateFlag;
    /**
     * 首次展示时间
     */
    public int firstShowTime;
    /**
     * 拒绝展示时间
     */
    public int cancelShowTime;
    /**
     * 评价展示的时间间隔
     */
    public int timeInterval;
    /**
     * 确定展示时间
     */
    public int confirmShowTime;
    /**
     * 评价展示点击累计次数
     */
    public int clickCount;

    /**
     * 录音成功次数
     */
    public int recordSuccessCount;
    /**
     * 转文字成功次数
     */
    public int voiceToTextSuccessCount;
    /**
     * 编辑成功次数
     */
    public int editSaveSuccessCount;

    @Override
    public String toString() {
        // Lists all ten fields, but timeInterval comes last rather than in declaration order, so
        // log readers should not expect the field order.
        return "RateConfig{" +
                "rateFlag=" + rateFlag +
                ", settingRateFlag=" + settingRateFlag +
                ", firstShowTime=" + firstShowTime +
                ", cancelShowTime=" + cancelShowTime +
                ", confirmShowTime=" + confirmShowTime +
                ", clickCount=" + clickCount +
                ", recordSuccessCount=" + recordSuccessCount +
                ", voiceToTextSuccessCount=" + voiceToTextSuccessCount +
                ", editSaveSuccessCount=" + editSaveSuccessCount +
                ", timeInterval=" + timeInterval +
                '}';
    }
}
