/*
 * Maps the app's remote-config SKU keys to Google Play product ids through one static table, and
 * sorts a Play product id into one of three type groups. The getGoogleSku overloads resolve keys
 * and skip or blank out unknown ones. getSKUType compares a Play id with table values for the time
 * packs and for a set of subscription and usage products, and asks PayUtils for remaining time and
 * subscription status. The table is filled once when the class loads and is a public, writable
 * map, so any change to it affects every later lookup.
 */
package com.bravotor.plat.communication.pay.util;

import android.text.TextUtils;

import com.bravotor.plat.communication.util.PayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU配置管理器
 * <p>
 * 管理Firebase Key到Google Play SKU的映射关系
 */
public class SkuConfigManager {
    
    public static final String SKU_MONTHLY_5 = "ms_sub_monthly_5.99"; // 月订阅 5.99 无trial
    
    public static final String SKU_SUB_MONTHLY_4_99 = "ms_sub_monthly_4_99";  // 月订阅 4.99 无trial
    public static final String SKU_SUB_MONTHLY_9_99 = "ms_sub_monthly_9_99";  // 月订阅 9.99 无trial
    public static final String SKU_SUB_MONTHLY_14_99 = "ms_sub_monthly_14_99";  // 月订阅 14.99 无trial
    public static final String SKU_SUB_MONTHLY_29_99 = "ms_sub_monthly_29_99";  // 月订阅 29.99 无trial
    public static final String SKU_SUB_YEAR_39_99 = "ms_sub_year_39_99";  // 年订阅 39.99 无 trial
    
    public static final String SKU_YEARLY_29 = "ms_sub_yearly_29"; // 年订阅 29.99 无 trial
    public static final String SKU_YEARLY_29_FT_7 = "ms_sub_yearly_29_ft_7"; // 年订阅 29.99 有 trial
    public static final String SKU_YEARLY_29_FT_14 = "ms_sub_yearly_29_ft_14"; // 年订阅 29.99 有 trial
    public static final String SKU_YEARLY_39_FT_7 = "ms_sub_yearly_39_ft_7"; // 年订阅 39.99 有 trial
    public static final String SKU_WEEKLY_2 = "ms_sub_weekly_2.99"; // 周订阅
    
    public static final String SKU_IN_APP_GOODS_WEEK = "ms_in_app_goods_week";
    public static final String SKU_IN_APP_GOODS_MONTH = "ms_in_app_goods_month";
    public static final String SKU_IN_APP_GOODS_YEAR = "ms_in_app_goods_year";
    public static final String SKU_IN_APP_GOODS_YEAR_2 = "ms_in_app_goods_year_two";
    
    public static final String SKU_IN_APP_GOODS_TIME_400 = "ms_in_app_goods_time_400_400";
    public static final String SKU_IN_APP_GOODS_TIME_1200 = "ms_in_app_goods_time_1200_1200";
    public static final String SKU_IN_APP_GOODS_TIME_2400 = "ms_in_app_goods_time_2400_1200";
    public static final String SKU_IN_APP_GOODS_TIME_1200_2 = "ms_in_app_goods_time_1200_2400";
    public static final String SKU_IN_APP_GOODS_TIME_6000 = "ms_in_app_goods_time_6000_6000";
    public static final String SKU_IN_APP_USAGE_9_99 = "ms_in_app_usage_9_99";
    
    /**
     * Group values returned by getSKUType.
     */
    public static final int SKU_SUB_TYPE_V3 = 1; // 观察组
    public static final int SKU_SUB_TYPE_V4 = 2; // 对照组
    public static final int SKU_SUB_TYPE_V5 = 3; // 转写vip
    
    /**
     * Key is the remote-config SKU key and value is the Play product id; every key constant above
     * has exactly one entry and the values are distinct, so a Play id also identifies its key.
     */
    public static Map<String, String> SKU_MAP = new HashMap<>();
    
    static {
        // Runs once when the class loads, before any static method can read the map.
        SKU_MAP.put(SKU_MONTHLY_5, "com.bravotor.voicerecorder.monthly_5");
        
        SKU_MAP.put(SKU_YEARLY_29, "com.bravotor.voicerecorder.annual_6");
        SKU_MAP.put(SKU_YEARLY_29_FT_7, "com.bravotor.voicerecorder.annual_5");
        SKU_MAP.put(SKU_YEARLY_29_FT_14, "com.bravotor.voicerecorder.annual_8");
        SKU_MAP.put(SKU_YEARLY_39_FT_7, "com.bravotor.voicerecorder.annual_7");

        SKU_MAP.put(SKU_WEEKLY_2, "com.bravotor.voicerecorder.weekly_5");
        
        SKU_MAP.put(SKU_IN_APP_GOODS_WEEK, "com.bravotor.voicerecorder.inappgoods_1");
        SKU_MAP.put(SKU_IN_APP_GOODS_MONTH, "com.bravotor.voicerecorder.inappgoods_2");
        SKU_MAP.put(SKU_IN_APP_GOODS_YEAR, "com.bravotor.voicerecorder.inappgoods_3");
        SKU_MAP.put(SKU_IN_APP_GOODS_YEAR_2, "com.bravotor.voicerecorder.inappgoods_4");
        
        SKU_MAP.put(SKU_IN_APP_GOODS_TIME_400, "com.bravotor.voicerecorder.inappgoods_pack_0");
        SKU_MAP.put(SKU_IN_APP_GOODS_TIME_1200, "com.bravotor.voicerecorder.inappgoods_pack_1");
        SKU_MAP.put(SKU_IN_APP_GOODS_TIME_2400, "com.bravotor.voicerecorder.inappgoods_pack_2");
        SKU_MAP.put(SKU_IN_APP_GOODS_TIME_1200_2, "com.bravotor.voicerecorder.inappgoods_pack_3");
        SKU_MAP.put(SKU_IN_APP_GOODS_TIME_6000, "com.bravotor.voicerecorder.inappgoods_pack_4");

        SKU_MAP.put(SKU_SUB_MONTHLY_4_99, "com.bravotor.voicerecorder.monthly_6");
        SKU_MAP.put(SKU_SUB_MONTHLY_9_99, "com.bravotor.voicerecorder.monthly_7");
        SKU_MAP.put(SKU_SUB_MONTHLY_14_99, "com.bravotor.voicerecorder.monthly_8");
        SKU_MAP.put(SKU_SUB_MONTHLY_29_99, "com.bravotor.voicerecorder.monthly_9");
        SKU_MAP.put(SKU_SUB_YEAR_39_99, "com.bravotor.voicerecorder.annual_9");
        SKU_MAP.put(SKU_IN_APP_USAGE_9_99, "com.bravotor.voicerecorder.inappgoods_usage_1");
    }
    
    /**
     * 根据Firebase Key获取Google Play SKU
     *
     * @param skuKeys Firebase Key数组
     * @return Google Play SKU列表
     */
    public static List<String> getGoogleSku(String[] skuKeys) {
        // Null or empty input returns null, not an empty list; unmapped keys are dropped, so the
        // result can be shorter than the input. Example: {SKU_WEEKLY_2, "x"} gives
        // [com.bravotor.voicerecorder.weekly_5].
        if (skuKeys == null || skuKeys.length == 0) {
            return null;
        }
        
        List<String> pSku = new ArrayList<>();
        
        for (String sku : skuKeys) {
            if (SKU_MAP.containsKey(sku)) {
                pSku.add(SKU_MAP.get(sku));
            }
        }
        
        return pSku;
    }
    
    /**
     * 获取SKU类型
     *
     * @param skuKey Google Play SKU key
     * @return SKU类型
     */
    public static int getSKUType(String skuKey) {
        // skuKey is a Play product id, so it is compared with the map's values, not its keys.
        if (skuKey.equals(SKU_MAP.get(SKU_IN_APP_GOODS_TIME_400)) ||
                skuKey.equals(SKU_MAP.get(SKU_IN_APP_GOODS_TIME_1200)) ||
                skuKey.equals(SKU_MAP.get(SKU_IN_APP_GOODS_TIME_2400)) ||
                skuKey.equals(SKU_MAP.get(SKU_IN_APP_GOODS_TIME_1200_2)) ||
                skuKey.equals(SKU_MAP.get(SKU_IN_APP_GOODS_TIME_6000))){
            // A time pack returns SKU_SUB_TYPE_V4 while either PayUtils.getAvailableTranTime or
            // PayUtils.getAvailableGeminiTime is positive, and SKU_SUB_TYPE_V5 once both are zero
            // or less.
            if (PayUtils.getAvailableTranTime() > 0 || PayUtils.getAvailableGeminiTime() > 0) {
                // 增项时间包
                return SKU_SUB_TYPE_V4;
            } else {
                return SKU_SUB_TYPE_V5;
            }
        }else if (
                skuKey.equals(SKU_MAP.get(SKU_SUB_MONTHLY_4_99)) ||
                        skuKey.equals(SKU_MAP.get(SKU_SUB_MONTHLY_9_99)) ||
                        skuKey.equals(SKU_MAP.get(SKU_SUB_MONTHLY_14_99)) ||
                        skuKey.equals(SKU_MAP.get(SKU_SUB_MONTHLY_29_99)) ||
                        skuKey.equals(SKU_MAP.get(SKU_SUB_YEAR_39_99))||
                        skuKey.equals(SKU_MAP.get(SKU_IN_APP_USAGE_9_99))) {
            // The listed monthly, yearly and usage products are always SKU_SUB_TYPE_V5, whatever
            // the subscription status.
            return SKU_SUB_TYPE_V5;
        } else if (TextUtils.isEmpty(skuKey)) {
            return SKU_SUB_TYPE_V5;
        } else if (PayUtils.isSubscribed()) {
            return SKU_SUB_TYPE_V3; // 如果已经订阅 统一转为 v3 组
        } else {
            return SKU_SUB_TYPE_V5;
        }
    }
    
    /**
     * 获取 Google SKU
     */
    public static String getGoogleSku(String sku) {
        // Null, empty and unmapped keys all return an empty string instead of null.
        if (TextUtils.isEmpty(sku)) {
            return "";
        }
        
        if (SKU_MAP.containsKey(sku)) {
            return SKU_MAP.get(sku);
        }
        
        return "";
    }
    
}
