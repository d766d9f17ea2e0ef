/*
 * Logs the failed conversion's error code, then shows one fixed short toast; the code never
 * changes the message the user sees.
 */
package com.bravotor.vrd.utils.data;

import android.content.Context;

import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

/**
 * Tells the user that an audio format conversion failed.
 */
public class HAETransformErrorCode {

    public static void showError(Context context, int errorCode) {
        LogUtil.e("HAETransformErrorCode", "transform failed, code ", errorCode);
        ToastUtils.showShort(context, R.string.format_conversion_fail);
    }
}
