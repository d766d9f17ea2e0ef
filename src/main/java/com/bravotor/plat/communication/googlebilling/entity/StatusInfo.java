/*
 * Holds one user's VIP flag, subscription fields and time balances, and derives the remaining time
 * for two features: summary (the Gemini getters) and transcription. Each total adds the server's
 * purchased time to a free allowance from PayUtils. Each used amount adds the server's consumed
 * time to an unreported int count stored in SharedPreferences. Available time is total minus used.
 * The derived getters read PayUtils and preferences again on every call, so their results follow
 * local changes without any setter being called.
 */
package com.bravotor.plat.communication.googlebilling.entity;

import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.SharedPreferencesUtils;

public class StatusInfo {
    /**
     * Same value that isVip() compares against.
     */
    public static final int IS_VIP = 1;
    private int autoRenew;
    /**
     * The consumed_* and *_purchase_time fields have setters but no plain getters, so callers see
     * them only through the derived time getters.
     */
    private long consumed_summay_time;
    private long consumed_trancript_time;
    private long endTime;
    /**
     * The free_senven_* fields are stored and returned as given; no logic in this class reads
     * them.
     */
    private long free_senven_end_date;
    private int free_senven_remark;
    private int isVip;
    private String productId;
    private String purchaseToken;
    private long single_left_time;
    private long startTime;
    private String status;
    private String subState;
    private String sub_product_id;
    private long summary_purchase_time;
    private long total_left_time;
    private long total_single_time;
    private long total_sub_time;
    private long trancript_purchase_time;

    public int getAutoRenew() {
        return this.autoRenew;
    }

    /**
     * No clamping is applied, so the result can go negative. For example, summary_purchase_time
     * 600 plus a free duration of 300 gives 900, while consumed 800 plus an unreported 200 gives
     * 1000, so this returns -100.
     */
    public Long getAvailableGeminiTime() {
        return Long.valueOf(getGeminiTotalTime().longValue() - getUsedGeminiTime().longValue());
    }

    /**
     * Same arithmetic over the transcript fields: (trancript_purchase_time + transcribe free
     * duration) − (consumed_trancript_time + UN_REPORT_TRANSCRIBE_TIME).
     */
    public Long getAvailableTranTime() {
        return Long.valueOf(getTranTotalTime().longValue() - getUsedTranTime().longValue());
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getFree_senven_end_date() {
        return this.free_senven_end_date;
    }

    public int getFree_senven_remark() {
        return this.free_senven_remark;
    }

    /**
     * The free duration is fetched from PayUtils on each call rather than stored here.
     */
    public Long getGeminiTotalTime() {
        return Long.valueOf(this.summary_purchase_time + PayUtils.getGeminiFreeDuration());
    }

    public String getProductId() {
        return this.productId;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public long getSingle_left_time() {
        return this.single_left_time;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubState() {
        return this.subState;
    }

    public String getSub_product_id() {
        return this.sub_product_id;
    }

    public long getTotal_left_time() {
        return this.total_left_time;
    }

    public long getTotal_single_time() {
        return this.total_single_time;
    }

    public long getTotal_sub_time() {
        return this.total_sub_time;
    }

    public Long getTranTotalTime() {
        return Long.valueOf(this.trancript_purchase_time + PayUtils.getTranscribeFreeDuration());
    }

    /**
     * The preference value is an int added to the long server count, and a missing key counts as
     * 0; for example, consumed 200 and a stored 50 give 250.
     */
    public Long getUsedGeminiTime() {
        return Long.valueOf(this.consumed_summay_time + SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_GIMINI_TIME", 0));
    }

    public Long getUsedTranTime() {
        return Long.valueOf(this.consumed_trancript_time + SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_TRANSCRIBE_TIME", 0));
    }

    /**
     * Only the exact value 1 counts as VIP; 0, 2 or negative values all return false.
     */
    public boolean isVip() {
        return this.isVip == 1;
    }

    public void setAutoRenew(int autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setConsumed_summay_time(long consumed_summay_time) {
        this.consumed_summay_time = consumed_summay_time;
    }

    public void setConsumed_trancript_time(long consumed_trancript_time) {
        this.consumed_trancript_time = consumed_trancript_time;
    }

    /**
     * Takes a boxed Long and unboxes it, so a null argument throws NullPointerException.
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime.longValue();
    }

    public void setFree_senven_end_date(long free_senven_end_date) {
        this.free_senven_end_date = free_senven_end_date;
    }

    public void setFree_senven_remark(int free_senven_remark) {
        this.free_senven_remark = free_senven_remark;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSingle_left_time(long single_left_time) {
        this.single_left_time = single_left_time;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubState(String subState) {
        this.subState = subState;
    }

    public void setSub_product_id(String sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public void setSummary_purchase_time(long summary_purchase_time) {
        this.summary_purchase_time = summary_purchase_time;
    }

    public void setTotal_left_time(long total_left_time) {
        this.total_left_time = total_left_time;
    }

    public void setTotal_single_time(long total_single_time) {
        this.total_single_time = total_single_time;
    }

    public void setTotal_sub_time(long total_sub_time) {
        this.total_sub_time = total_sub_time;
    }

    public void setTrancript_purchase_time(long trancript_purchase_time) {
        this.trancript_purchase_time = trancript_purchase_time;
    }
}
