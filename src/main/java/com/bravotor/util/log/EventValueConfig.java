/*
 * Holds remote-config values for tracked events, each a numeric value with a currency, parsed from
 * JSON. The nested key strings select which field LogReportUtils.report(String) reads.
 */
package com.bravotor.util.log;

import java.io.Serializable;

public class EventValueConfig implements Serializable {
    private static final long serialVersionUID = -3162917269315760458L;
    //进入app后的第一次自然打开
    public EventValue firstOpen;
    //单次编辑完成
    public EventValue editSuccess;
    public EventValue transcriptSuccess;

    public static interface EventValueConfigKey {
        // 首次打开app事件
        String FIRST_OPEN = "first_open";
        // 文件编辑成功
        String EDIT_SUCCESS = "edit_success";
        String TRANSCRIPT_SUCCESS = "transcript_success";
    }

    public static class EventValue implements Serializable {
        private static final long serialVersionUID = 7374727769518006296L;
        /**
         * Sent as the Firebase value parameter, together with currency.
         */
        public float value;
        public String currency;
    }
}
