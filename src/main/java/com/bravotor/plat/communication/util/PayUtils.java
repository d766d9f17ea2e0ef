/*
 * Answers payment and subscription questions for the rest of the app from two sources. The first
 * is a pay configuration parsed from the Firebase Remote Config string "VRPayConfig". The second
 * is a subscription status stored as JSON under the "SUB_INFO" shared-preferences key. Config
 * getters call refreshPayConfig, read the shared static payConfig, and fall back to a hard-coded
 * default when no config has ever parsed. Local status readers decode SUB_INFO again on each call,
 * while getSubStatus, getNewSubProductId and isSubHistory send synchronous requests to
 * PayManagerBusinessLogic through BusinessLogicManager. The paywall and intercept gates combine a
 * config value with !isSubscribed, so a locally stored VIP status turns them off.
 */
package com.bravotor.plat.communication.util;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.googlebilling.business.PayManagerBusinessLogic;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.googlebilling.entity.SubVipRequestInfo;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.FirebaseRemoteConfigManager;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.entity.Firebase.PayConfig;
import com.bravotor.util.log.LogUtil;

public class PayUtils {

    public static final String NEW_USER_FREE_KEY = "new_user_free_key";
    public static final int IS_VIP = 1;
    /**
     * Fallback free duration of 30 * 60 = 1800, returned by getTranscribeFreeDuration and
     * getGeminiFreeDuration when no config has been parsed.
     */
    public static final int TIME_LIMIT = 30 * 60;
    /**
     * Last successfully parsed remote config, shared by every getter in this class; it starts null
     * and stays null until a parse succeeds.
     */
    public static PayConfig payConfig;
    /**
     * When true, getNewUserFreeNumber returns 3000 without consulting the remote config at all.
     */
    public static boolean isOpenInteriorTest = false;

    public static void refreshPayConfig() {
        PayConfig config = JsonUtil.getInstance().fromJson(FirebaseRemoteConfigManager.getInstance().getString("VRPayConfig"), PayConfig.class);
        // A null parse leaves the previous payConfig in place rather than clearing it, so a failed
        // or empty fetch keeps the last good values.
        if (config != null) {
            payConfig = config;
        }
    }

    /**
     * Lazy accessor: it parses only while nothing is stored yet, so once a config exists this
     * method does not re-read it; it can still return null if parsing never succeeds.
     */
    public static PayConfig getPayConfig() {
        if (payConfig == null) {
            refreshPayConfig();
        }
        return payConfig;
    }

    /**
     * Reads the VIP flag directly from the given context's SUB_INFO preference; any exception
     * while reading or parsing is printed and treated as not subscribed.
     */
    public static boolean isSubNative(Context context) {
        try {
            String subString = SharedPreferencesUtils.getString(context, "SUB_INFO", "");
            if (!TextUtils.isEmpty(subString)) {
                StatusInfo info = JsonUtil.getInstance().fromJson(subString, StatusInfo.class);
                return info.isVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Performs the same SUB_INFO decode as isSubNative, but uses the context held by Constants and
     * returns the whole StatusInfo; it returns null when the preference is empty or parsing
     * throws, and most status helpers below build on it.
     */
    public static StatusInfo getLocalStatus() {
        try {
            String subString = SharedPreferencesUtils.getString(Constants.getInstance().getContext(), "SUB_INFO", "");
            if (!TextUtils.isEmpty(subString)) {
                StatusInfo info = JsonUtil.getInstance().fromJson(subString, StatusInfo.class);
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isOpenNoBlockingFlag() {
        // Re-parses the remote config on each call so the flag follows the latest fetched value;
        // only the exact value 1 enables it.
        refreshPayConfig();
        return payConfig != null && payConfig.nonBlockingSubFlag == 1;
    }

    public static boolean isOpenSub() {
        refreshPayConfig();
        return payConfig != null && payConfig.subFlag == 1;
    }

    public static int getColdStartSubDays() {
        refreshPayConfig();
        return payConfig != null ? payConfig.coldStartSubDays : 100;
    }

    /**
     * Intercepts a non-subscriber once the day difference DataUtils.compareTimeToDay reports
     * between first-open time and now reaches getColdStartSubDays; e.g. with the fallback of 100,
     * day 100 gives true and day 99 gives false.
     */
    public static boolean isCodeStartIntercept(Context context) {
        long curTime = System.currentTimeMillis();
        long openCount = DataUtils.compareTimeToDay(DeviceUtils.getAppFirstOpenTime(context), curTime);
        int limitCount = getColdStartSubDays();
        return openCount >= limitCount && !isSubscribed();
    }

    public static int getNewUserFreeNumber() {
        if (isOpenInteriorTest) {
            return 3000;
        }
        refreshPayConfig();
        return payConfig != null ? payConfig.newUserFreeNumber : 1;
    }

    public static int getTransitInterceptFuncCount() {
        refreshPayConfig();
        return payConfig != null ? payConfig.transcriptInterceptCount : 100;
    }

    public static int getTransitInterceptDuration() {
        refreshPayConfig();
        return payConfig != null ? payConfig.transitInterceptDuration : 60;
    }

    public static int getTransitInterceptWordCount() {
        refreshPayConfig();
        return payConfig != null ? payConfig.transitInterceptWordCount : 100;
    }

    public static int getPayAdvanceInterceptorTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.advancedInterceptTimes : 100;
    }

    public static int getPayInterceptorTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.interceptTimes : 100;
    }

    /**
     * The per-feature intercept counts below fall back to 3 when no config exists, except the
     * transcript count, which falls back to 5.
     */
    public static int getVocalRemoveInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.vocalRemoveInterceptTimes : 3;
    }

    public static int getNoiseReductionInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.noiseReductionInterceptTimes : 3;
    }

    public static int getFormatConvertInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.formatConvertInterceptTimes : 3;
    }

    public static int getSaveEditInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.saveEditInterceptTimes : 3;
    }

    public static int getSoundBeautyInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.soundBeautyInterceptTimes : 3;
    }

    public static int getTranscriptInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.transcriptInterceptTimes : 5;
    }

    public static int getChangerInterceptTimes() {
        refreshPayConfig();
        return payConfig != null ? payConfig.changerInterceptTimes : 3;
    }

    public static boolean getShareInterceptFlag() {
        refreshPayConfig();
        // Without a parsed config, sharing is never intercepted.
        return payConfig != null && payConfig.shareIntercept;
    }

    public static int getGeminiInterceptCount() {
        refreshPayConfig();
        return payConfig != null ? payConfig.geminiInterceptCount : 100;
    }

    public static int getTranscribeFreeDuration() {
        refreshPayConfig();
        return payConfig != null ? payConfig.freeTranscribeDuration : TIME_LIMIT;
    }

    /**
     * The remaining-time getters below substitute a freshly constructed StatusInfo when nothing is
     * stored, so they return what a default StatusInfo reports instead of null.
     */
    public static Long getAvailableTranTime() {
        StatusInfo info = getLocalStatus();
        if (info == null) {
            info = new StatusInfo();
        }
        return info.getAvailableTranTime();
    }

    public static Long getAvailableGeminiTime() {
        StatusInfo info = getLocalStatus();
        if (info == null) {
            info = new StatusInfo();
        }
        return info.getAvailableGeminiTime();
    }

    /**
     * Adds the two remaining-time values after unboxing them to long; each getter decodes SUB_INFO
     * separately, so the preference is read twice.
     */
    public static Long getAvailableNewTotalTime() {
        long time1 = PayUtils.getAvailableSubTime();
        long time2 = PayUtils.getAvailableCheerTime();
        return time1 + time2;
    }

    public static Long getAvailableSubTime() {
        StatusInfo info = getLocalStatus();
        if (info == null) {
            info = new StatusInfo();
        }
        return info.getTotal_left_time();
    }

    public static Long getAvailableCheerTime() {
        StatusInfo info = getLocalStatus();
        if (info == null) {
            info = new StatusInfo();
        }
        return info.getSingle_left_time();
    }

    public static boolean isNoBlockingPay() {
        return isOpenNoBlockingFlag() && !isSubscribed();
    }

    /**
     * Sends request code 206 synchronously to PayManagerBusinessLogic and returns the response
     * only if it is a String; a BusinessLogicException or any other response type yields null.
     */
    public static String getNewSubProductId() {
        BusinessRequest request = new BusinessRequest(206, new SubVipRequestInfo(false), null, null, null);
        try {
            Object response = BusinessLogicManager.getInstance().getBusinessLogicApi(false).syncGet(PayManagerBusinessLogic.class.getName(),  request);
            if (response instanceof String) {
                return (String) response;
            }
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same synchronous pattern with request code 207; a non-Boolean response or an exception
     * yields false rather than null.
     */
    public static Boolean isSubHistory() {
        BusinessRequest request = new BusinessRequest(207, new SubVipRequestInfo(false), null, null, null);
        try {
            Object response = BusinessLogicManager.getInstance().getBusinessLogicApi(false).syncGet(PayManagerBusinessLogic.class.getName(),  request);
            if (response instanceof Boolean) {
                return (Boolean) response;
            }
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Request code 205 asks the business layer for the status instead of reading the cached
     * SUB_INFO preference; any other response type or an exception yields null.
     */
    public static StatusInfo getSubStatus() {
        BusinessRequest request = new BusinessRequest(205, new SubVipRequestInfo(false), null, null, null);
        try {
            Object response = BusinessLogicManager.getInstance().getBusinessLogicApi(false).syncGet(PayManagerBusinessLogic.class.getName(),  request);
            if (response instanceof StatusInfo) {
                return (StatusInfo) response;
            }
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A user counts as paying when subscribed or when the stored total transcription time exceeds
     * the free allowance; e.g. with the 1800 fallback, a stored value of 1801 makes a non-VIP user
     * a pay user, while 1800 does not.
     */
    public static boolean isPayUser() {
        StatusInfo info = getLocalStatus();
        boolean payFlag = info != null && info.getTranTotalTime() > getTranscribeFreeDuration();
        return isSubscribed() || payFlag;
    }

    public static boolean isShowPay(Context context) {
        // Shows the paywall only when the remote subFlag is 1 and the locally stored status is not
        // VIP.
        if (isOpenSub() && !isSubscribed()) {
            LogUtil.d("PayUtils", "isShowPay: true");
            return true;
        } else {
            LogUtil.d("PayUtils", "isShowPay: false");
            return false;
        }
    }

    public static boolean isSubscribed() {
        StatusInfo statusInfo = getLocalStatus();
        return statusInfo != null && statusInfo.isVip();
    }

    /**
     * Performs the same VIP check as isSubscribed, but against getSubStatus, so it runs a
     * synchronous business request instead of reading the cached preference.
     */
    public static boolean isRealPayed() {
        StatusInfo statusInfo = getSubStatus();
        return statusInfo != null && statusInfo.isVip();
    }

    public static int getGeminiFreeDuration() {
        refreshPayConfig();
        return payConfig != null ? payConfig.freeGeminiDuration : TIME_LIMIT;
    }

    /**
     * Maps the stored product id to a SKU type through SkuConfigManager; it returns 0 when no
     * status is stored or its product id is empty.
     */
    public static int getSKUType() {
        StatusInfo info = getLocalStatus();
        if (info != null && !TextUtils.isEmpty(info.getProductId())) {
            return SkuConfigManager.getSKUType(info.getProductId());
        }
        return 0;
    }
}
