/*
 * Serializable record of the user's rating state: whether they rated, the last display time, and
 * the cancel, confirm and total dialog click counts.
 */
package com.bravotor.util.entity;

import java.io.Serializable;

public class Rate implements Serializable {

    private static final long serialVersionUID = -2392782829660716251L;
    /**
     * 评价成功
     */
    public boolean isRate;

    /**
     * 上次评价展示时间
     */
    public long lastShowTime;
    /**
     * 点击拒绝弹窗累计次数
     */
    public int clickCancelCount;
    /**
     * 点击确认弹窗累计次数
     */
    public int clickConfirmCount;
    /**
     * 弹窗点击累计次数
     */
    public int clickDialogCount;

    @Override
    public String toString() {
        // Prints all five fields in declaration order for logging.
        return "Rate{" +
                "isRate=" + isRate +
                ", lastShowTime=" + lastShowTime +
                ", clickCancelCount=" + clickCancelCount +
                ", clickConfirmCount=" + clickConfirmCount +
                ", clickDialogCount=" + clickDialogCount +
                '}';
    }
}
