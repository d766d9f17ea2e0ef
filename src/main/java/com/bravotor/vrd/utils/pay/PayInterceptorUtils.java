/*
 * Gates paid features before they run: only transcript sharing can be blocked, when the
 * share-intercept flag is on and there is no subscription, in which case the payment screen opens
 * and true tells the caller to stop; the edit-save and subscription checks always return false.
 */
package com.bravotor.vrd.utils.pay;

import android.content.Context;

import com.bravotor.plat.communication.googlebilling.ui.PayActivity;
import com.bravotor.plat.communication.util.PayUtils;

/**
 * 付费拦截工具类
 */
public class PayInterceptorUtils {
    
    /**
     * 检查语音转文字结果分享是否需要拦截
     * @param context Context
     * @return true: 需要拦截（已跳转）, false: 不拦截（可继续）
     */
    public static boolean interceptTranscriptShare(Context context) {
        if (PayUtils.getShareInterceptFlag() && !PayUtils.isSubscribed()) {
            // With a null context no payment screen can open, so the share is allowed instead of
            // blocked.
            if (context != null) {
                PayActivity.show(context, true);
                return true;
            }
        }
        return false;
    }

    /**
     * 检查保存修改是否需要拦截（始终不拦截）
     */
    public static boolean interceptEditSave(Context context) {
        return false;
    }

    /**
     * 检查订阅按钮是否需要拦截（始终不拦截）
     */
    public static boolean interceptSubscription(Context context) {
        return false;
    }
}
