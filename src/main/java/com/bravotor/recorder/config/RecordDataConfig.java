/*
 * A singleton count of recordings. The list-based methods add, subtract or replace the count using
 * a list's size and ignore a null list. Every path through setRecordListSize(int) clamps the
 * result at zero. isNeedSub compares the count with the PayUtils threshold.
 */
package com.bravotor.recorder.config;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.communication.util.PayUtils;

import java.util.List;

public class RecordDataConfig {

    public int recordCount = 0;

    public static final class RecordDataConfigHolder {
        public static final RecordDataConfig instance = new RecordDataConfig();
    }

    public static RecordDataConfig getInstance() {
        return RecordDataConfigHolder.instance;
    }

    /**
     * 记录录音列表的数量
     */
    public void addRecordListSize(List<VoiceInfo> list) {
        if (list != null) {
            setRecordListSize(list.size() + this.recordCount);
        }
    }

    /**
     * 去除的录音数量
     */
    public void deleteRecordList(List<VoiceInfo> list) {
        if (list != null) {
            // Worked case: a count of 3 minus a list of 5 gives -2, which setRecordListSize clamps
            // to 0.
            setRecordListSize(this.recordCount - list.size());
        }
    }

    public int getRecordListSize() {
        return recordCount;
    }

    public boolean isNeedSub() {
        // True only when PayUtils reports the pay screen is shown and the count has reached the
        // interceptor threshold; with a threshold of 3, a count of 3 returns true and a count of 2
        // returns false.
        return PayUtils.isShowPay(RecordConstants.getInstance().getContext()) && getInstance().getRecordListSize() >= PayUtils.getPayAdvanceInterceptorTimes();
    }

    /**
     * 记录录音列表的数量
     */
    public void setRecordListSize(List<VoiceInfo> list) {
        if (list != null) {
            setRecordListSize(list.size());
        }
    }

    public void addRecordListSize(int addCount) {
        // The count is adjusted directly here, without the zero clamp that setRecordListSize
        // applies.
        this.recordCount += addCount;
    }

    public void setRecordListSize(int totalCount) {
        this.recordCount = Math.max(totalCount, 0);
    }
}
