/*
 * Serializable bag of integer and boolean payment and intercept settings, with public fields and
 * no behaviour of its own.
 */
package com.bravotor.util.entity.Firebase;

import java.io.Serializable;

public class PayConfig implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized forms readable after compatible changes
     * to the fields, as long as this value is not altered.
     */
    private static final long serialVersionUID = -5766883949940926758L;
    /**
     * 可复制的购买码过期时间，单位（小时）
     */
    public int expireTime;
    /**
     * 优惠券展示时间
     */
    public int couponTime;
    /**
     * 优惠券有效时间
     */
    public int couponLastTime;
    /**
     * 安装后多久过期
     */
    public int couponPastInstallTime;
    /**
     * Any field left unset reads as 0, or false for shareIntercept, so code reading this object
     * cannot tell a missing value from an explicit zero.
     */
    public int subFlag;
    /**
     *订阅测试方案(2为取消自由时长)
     */
    public int nonBlockingSubFlag;
    /**
     * 拦截次数
     */
    public int interceptTimes;
    /**
     * 拦截透明广次数
     */
    public int adInterceptCount;
    public int changerInterceptTimes;
    public int advancedInterceptTimes;
    /**
     * 降噪拦截
     */
    public int noiseReductionInterceptTimes;
    /**
     * 去人声
     */
    public int vocalRemoveInterceptTimes;
    /**
     * 格式变换
     */
    public int formatConvertInterceptTimes;
    /**
     * 保存编辑
     */
    public int saveEditInterceptTimes;
    /**
     * 语音美妆
     */
    public int soundBeautyInterceptTimes;

    /**
     *分享拦截
     */
    public boolean shareIntercept;

    /**
     * 转写拦截
     */
    public int transcriptInterceptTimes;

    /**
     *转写拦截字数
     */
    public int transcriptInterceptCount;

    /**
     * 新用户免费试用转写时长
     */
    public int freeTranscribeDuration;
    /**
     * 新用户免费试用gemini时长
     */
    public int freeGeminiDuration;
    /**
     * 转写拦截时长
     */
    public int transitInterceptDuration;

    /**
     * 转写拦截字数
     */
    public int transitInterceptWordCount;
    /**
     * gemini拦截次数
     */
    public int geminiInterceptCount;

    /**
     * 观看激励广告次数
     */
    public int rewardAdShowCount;
    /**
     * 冷启动订阅天数
     */
    public int coldStartSubDays;
    /**
     * 新用户试用时长
     */
    public int newUserFreeNumber;

}
