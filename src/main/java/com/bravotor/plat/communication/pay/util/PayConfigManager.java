/*
 * Decides whether, and which, subscription page to open, and keeps the stored timestamps and
 * counters that limit how often those pages appear. initialize records a first-run time and starts
 * an asynchronous purchase-history query that fills the shared UserInfo. toPurchasePage reads the
 * remote config JSON, keeps the configs whose conditions all match the user map, takes the highest
 * level and opens the page named by its first route id. Page ids become activity classes by name,
 * with Route12000Page as the fallback. Counts and times live in SharedPreferences, so callers
 * check canShowReturnPage or canShowWaitPage before the matching show method, which raises the
 * stored count.
 */
package com.bravotor.plat.communication.pay.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.googlebilling.BillingClientLifecycle;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.bean.MsSubConfigInfo;
import com.bravotor.plat.communication.pay.bean.UserInfo;
import com.bravotor.plat.communication.pay.emums.ConditionOperator;
import com.bravotor.plat.communication.pay.page.Route12000Page;
import com.bravotor.plat.communication.pay.page.RouteReturnPage;
import com.bravotor.plat.communication.pay.page.RouteWaitPage;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.FirebaseRemoteConfigManager;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * 支付配置管理器
 * 
 * <p>核心功能：
 * <ul>
 *   <li>管理订阅页面的展示逻辑和频控策略</li>
 *   <li>根据用户信息、安装时间、订阅历史等判断是否展示订阅页</li>
 *   <li>支持拦截页、返回页、等待页的调度</li>
 * </ul>
 * 
 * <p><strong>频控策略</strong>：
 * <ul>
 *   <li>订阅页30分钟内不重复展示</li>
 *   <li>拦截页同一天只展示1次</li>
 *   <li>返回页最多展示1次</li>
 *   <li>等待页最多展示4次</li>
 * </ul>
 * 
 * <p><strong>页面类型</strong>：
 * <ul>
 *   <li>拦截页：主页/录音页拦截，引导订阅</li>
 *   <li>返回页</li>
 *   <li>等待页</li>
 * </ul>
 * 
 * <p><strong>使用示例</strong>：
 * <pre>{@code
 * // 初始化
 * PayConfigManager.getInstance().initialize(context, listener);
 * 
 * // 打开订阅页
 * PayConfigManager.getInstance().openSubPage(context, PayConfigManager.DEFAULT_SUB_PAGE_ID);
 * 
 * // 根据配置展示
 * PayConfigManager.getInstance().toPurchasePage(context);
 * }</pre>
 * 
 * @see MsSubConfigInfo 订阅配置信息
 * @see UserInfo 用户信息
 * 
 */
public class PayConfigManager {
    /**
     * 初始化订阅配置成功广播
     */
    public static final String ACTION_INIT_SUB_STATUS_SUCCESS = "ACTION_INIT_SUB_STATUS_SUCCESS";
    
    /**
     * 支付配置初始化成功广播
     */
    public static final String ACTION_PAY_CONFIG_INIT_SUCCESS = "ACTION_PAY_CONFIG_INIT_SUCCESS";
    
    /**
     * 订阅成功广播
     */
    public static final String ACTION_SUB_SUCCESS = "ACTION_SUB_SUCCESS";
    
    /**
     * 订阅页ID（标准订阅页面）
     */
    public static final String DEFAULT_SUB_PAGE_ID = "12000";
    
    /**
     * 免费试用页ID
     */
    public static final String VIP_FREE_TRAIL_PAGE = "10050";
    
    /**
     * 默认订阅页ID
     */
    public static final String DEFAULT_SUB_PAGE_ID_11000 = "11000";
    
    /**
     * 折扣订阅页ID
     */
    public static final String DISCOUNT_SUB_PAGE_ID = "10000";
    
    /**
     * 订阅配置的远程配置key
     */
    public static final String EVENT_NAME_SUB_CONFIG = "VRSubConfig";
    
    /**
     * 上次展示订阅页时间（毫秒时间戳）
     */
    public static final String SUB_LAST_SHOW_TIME = "SUB_LAST_SHOW_TIME";
    
    /**
     * 启动时展示次数
     */
    public static final String SUB_SHOW_TIMES_START_UP = "SUB_SHOW_TIMES_START_UP";
    
    /**
     * 返回页展示次数
     */
    public static final String SUB_SHOW_TIMES_RETURN = "SUB_SHOW_TIMES_RETURN";
    
    /**
     * 等待页展示次数
     */
    public static final String SUB_SHOW_TIMES_WAIT = "SUB_SHOW_TIMES_WAIT";
    
    /**
     * 订阅中间时间间隔（30分钟）
     */
    public static final int SUB_SHOW_MIDDLE_TIMES = 30 * 60 * 1000;
    
    /**
     * 上次启动展示订阅页时间
     */
    public static final String LAST_TIME_SUB_SHOW_START_UP = "LAST_TIME_SUB_SHOW_START_UP";
    
    /**
     * 上次拦截页展示时间
     */
    public static final String LAST_TIME_SUB_SHOW_INTERCEPT = "LAST_TIME_SUB_SHOW_INTERCEPT";
    
    /**
     * 上次录音页展示时间
     */
    public static final String LAST_TIME_SUB_SHOW_RECORD = "LAST_TIME_SUB_SHOW_RECORD";
    
    /**
     * 最大订阅页展示次数
     */
    public static final int SUB_SHOW_TIMES = 2;
    
    /**
     * 最大返回页展示次数
     */
    public static final int SUB_RETURN_SHOW_TIMES = 1;
    
    /**
     * 最大等待页展示次数
     */
    public static final int SUB_WAIT_SHOW_TIMES = 4;
    
    /**
     * 订阅返回请求码
     */
    public static final int SUB_REQUEST_CODE = 1000;
    
    /**
     * 用户安装时间
     */
    public static final String USER_INSTALL_TIME = "user_install_time";
    
    /**
     * 订阅页配置分组ID
     */
    public static final String SUB_GROUP_ID = "ms_sub_page";
    
    /**
     * 订阅页面page名
     */
    public static final String SUB_PAGE_NAME = "Page";
    
    /**
     * 订阅页面地址
     */
    public static final String SUB_PAGE_PRE = "com.bravotor.plat.communication.pay.page.Route";
    
    /**
     * Replaced on each initialize call; the history callback notifies the listener passed to that
     * call, not whatever this field holds later.
     */
    public PayConfigListener listener;
    
    public static final String TAG = "PayConfigManager";
    
    /**
     * Built lazily by getUserInfo, so read it through that method rather than this field, which
     * starts out null.
     */
    public UserInfo userInfo;
    /**
     * Holds the last config that parsed to a non-null value; getMsSubConfigInfo keeps it when a
     * later parse returns null or throws.
     */
    public MsSubConfigInfo msSubConfigInfo;
    
    /**
     * The holder class is only loaded on the first getInstance call, and JVM class initialization
     * builds the single instance exactly once, even with concurrent callers.
     */
    public static final class InstanceHolder {
        public static final PayConfigManager instance = new PayConfigManager();
    }
    
    public static PayConfigManager getInstance() {
        return InstanceHolder.instance;
    }
    
    /**
     * Classifies the user as new or not from a stored first-run time and starts the history query;
     * UserInfo.isVipInHistory is only filled once that query answers.
     */
    public void initialize(Context context, PayConfigListener l) {
        listener = l;
        // The first call stores the current time; later calls reuse it, so the new-user window
        // counts from the first initialize run.
        long time = SharedPreferencesUtils.getLong(context, USER_INSTALL_TIME, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            SharedPreferencesUtils.putLong(context, USER_INSTALL_TIME, time);
        }
        // Example: first run at 10:00; a call at 10:59 keeps isNewUser true, while at 11:01 the
        // gap is over 3,600,000 ms and it becomes false.
        if ((System.currentTimeMillis() - time) > (1 * 60 * 60 * 1000)) { // 安装超过1小时
            getUserInfo().isNewUser = false;
        } else { // 新用户
            getUserInfo().isNewUser = true;
        }
        try {
            // The query is asynchronous, so isVipInHistory keeps its earlier value until the
            // callback runs. Only INAPP history is queried, and any non-empty list marks the user.
            // The listener hears once the query has answered (whatever the answer) or failed to
            // start.
            BillingClientLifecycle.getInstance().queryPurchaseHistory(
                    (billingResult, list) -> {
                        getUserInfo().isVipInHistory = list != null && !list.isEmpty();
                        if (l != null) {
                            l.onInitConfigSuccess();
                        }
                    }, BillingClient.SkuType.INAPP);
        } catch (Exception e) {
            // If the query throws before it starts, the listener is still told here, and
            // isVipInHistory keeps its earlier value.
            e.printStackTrace();
            if (l != null) {
                l.onInitConfigSuccess();
            }
        }
    }
    
    /**
     * 打开支付页
     *
     * @param context 上下文
     */
    public void openSubPageNew(Context context) {
        // Every SKU type other than SKU_SUB_TYPE_V4 opens page 12000; only V4 opens 11000.
        if (PayUtils.getSKUType() != SkuConfigManager.SKU_SUB_TYPE_V4)
            getInstance().openSubPage(context, DEFAULT_SUB_PAGE_ID);
        else
            getInstance().openSubPage(context, DEFAULT_SUB_PAGE_ID_11000);
    }
    
    /**
     * Receivers registered with LocalBroadcastManager for ACTION_SUB_SUCCESS get an intent that
     * carries no extras.
     */
    public static void subscriptionSuccess(Context context, StatusInfo info) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SUB_SUCCESS));
    }
    
    public static boolean isProductHasFreeTrial(ProductDetails productInfo) {
        if (productInfo == null) return false;
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productInfo.getSubscriptionOfferDetails();
        if (offerDetails == null) return false;
        // Only the first offer's pricing phases are read; the method returns true on the first
        // FINITE_RECURRING phase it finds, without looking at that phase's price.
        List<ProductDetails.PricingPhase> pList = offerDetails
                .get(0).getPricingPhases().getPricingPhaseList();
        if (pList.size() > 0) {
            for (ProductDetails.PricingPhase p : pList) {
                if (p.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 打开订阅页
     *
     * @param context
     * @param page    展示的页面
     */
    public void openSubPage(Context context, String page) {
        // Same as the three-argument form with no extras bundle.
        openSubPage(context, page, null);
    }
    
    /**
     * Page ids resolve by class name, so "12000" becomes
     * com.bravotor.plat.communication.pay.page.Route12000Page. An id with no matching class
     * falls back to Route12000Page.
     */
    public void openSubPage(Context context, String page, Bundle bundle) {
        LogUtil.i(TAG, "openSubPage----", page);
        Class<?> s;
        try { // 查找不到对应的class时使用默认订阅页
            s = Class.forName(SUB_PAGE_PRE + page + SUB_PAGE_NAME);
        } catch (Exception e) {
            s = Route12000Page.class;
            page = Route12000Page.IS_SHOW_ANIM;
        }
        try {
            Intent intent = new Intent(context, s);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // From an AppCompatActivity the page is started for a result with SUB_REQUEST_CODE, so
            // that activity receives the outcome; any other context starts it without a result.
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).startActivityForResult(intent, SUB_REQUEST_CODE);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 展示页面
     *
     * @param context
     */
    public void toPurchasePage(Context context) {
        LogUtil.i(TAG, "toPurchasePage");
        MsSubConfigInfo msSubConfigInfo = getMsSubConfigInfo();
        
        // Returns early unless there is at least one group and the first group has at least one
        // config entry; groups after the first are not checked at this step.
        if (msSubConfigInfo == null || msSubConfigInfo.msSubGroups == null
                || msSubConfigInfo.msSubGroups.size() == 0 || msSubConfigInfo.msSubGroups.get(0) == null
                || msSubConfigInfo.msSubGroups.get(0).configInfos == null
                || msSubConfigInfo.msSubGroups.get(0).configInfos.size() == 0) {
            return;
        }
        
        // Only the first group whose id equals SUB_GROUP_ID is used; the break, or one of the
        // early returns, ends the loop after it.
        for (MsSubConfigInfo.SubGroupInfo subGroupInfo : msSubConfigInfo.msSubGroups) {
            if (subGroupInfo != null && TextUtils.equals(SUB_GROUP_ID, subGroupInfo.groupId)) {
                List<MsSubConfigInfo.ConfigInfo> configinfos = getConfigInfos(subGroupInfo.configInfos);
                LogUtil.d("testaaa", " ----configinfos.size="+configinfos.size());
                if (configinfos.size() == 0) return;
                // Among the configs whose conditions all pass, the one with the highest level
                // wins.
                MsSubConfigInfo.ConfigInfo info = findLargestLevel(configinfos);
                if (info == null) return;
                
                // The show time is stored before the page opens, which starts the 30-minute gap
                // that canShowSubPage and isNeedRecordIntercept enforce.
                SharedPreferencesUtils.putLong(context, SUB_LAST_SHOW_TIME, System.currentTimeMillis());
                openSubPage(context, info);
                break;
            }
        }
    }
    
    public void openSubPage(Context context, MsSubConfigInfo.ConfigInfo info) {
        LogUtil.i(TAG, "openSubPage----");
        String page = null;
        // Uses the first route id of the config; a null config, an empty route list or an empty id
        // falls back to DEFAULT_SUB_PAGE_ID.
        if (info != null && info.routeInfos != null && info.routeInfos.size() > 0) {
            page = info.routeInfos.get(0).routeId;
        }
        openSubPage(context, TextUtils.isEmpty(page) ? DEFAULT_SUB_PAGE_ID : page);
    }
    
    /**
     * 取出满足条件最大的层级
     */
    public MsSubConfigInfo.ConfigInfo findLargestLevel(List<MsSubConfigInfo.ConfigInfo> configinfos) {
        if (configinfos == null || configinfos.size() == 0) return null;
        
        // Starts from the first entry and replaces it only on a strictly higher level, so ties
        // keep the earliest entry. Example: levels [2, 5, 5, 1] return the first entry with level
        // 5.
        MsSubConfigInfo.ConfigInfo info = configinfos.get(0);
        for (MsSubConfigInfo.ConfigInfo temp : configinfos) {
            if (temp != null && temp.level > info.level) {
                info = temp;
            }
        }
        return info;
    }
    
    /**
     * 满足条件的配置信息
     */
    public List<MsSubConfigInfo.ConfigInfo> getConfigInfos(List<MsSubConfigInfo.ConfigInfo> configinfos) {
        // Null or empty input returns null rather than an empty list.
        if (configinfos == null || configinfos.size() == 0) return null;
        
        List<MsSubConfigInfo.ConfigInfo> tempConfigInfos = new ArrayList<>();
        
        for (MsSubConfigInfo.ConfigInfo info : configinfos) {
            // 如果没有条件直接不展示
            if (info.conditionInfos == null || info.conditionInfos.size() <= 0) continue;
            
            // A config is kept only when every one of its conditions passes. Example: with three
            // conditions where the second fails, the count is 1, not 3, so the config is dropped.
            int valueSize = checkCondition(info, getUserInfo().getUserMap());
            if (valueSize == info.conditionInfos.size()) {
                // 满足条件的
                tempConfigInfos.add(info);
            }
        }
        
        return tempConfigInfos;
    }
    
    /**
     * 取出满足的条件数量
     */
    public int checkCondition(MsSubConfigInfo.ConfigInfo configInfo, Map<String, String> userInfo) {
        // Walks the conditions in order and stops at the first EQUAL rule that fails, returning
        // how many conditions passed before it.
        int valueSize = 0;
        // 是否全部条件都满足
        for (MsSubConfigInfo.ConditionInfo temp : configInfo.conditionInfos) {
            // Only EQUAL rules are evaluated, and the user's value must match the first entry of
            // typeValues; a condition with any other operator is counted as passed.
            if (temp.rule == ConditionOperator.EQUAL) {
                if (!TextUtils.equals(userInfo.get(temp.typeName), CollectionsKt.first(temp.typeValues))) {
                    return valueSize;
                }
            }
            valueSize++;
        }
        LogUtil.i(TAG, "checkCondition----", valueSize);
        return valueSize;
    }
    
    public MsSubConfigInfo getMsSubConfigInfo() {
        try {
            // Re-parses the remote config string on every call, so a refreshed remote value takes
            // effect on the next read; before any successful parse the result is null.
            MsSubConfigInfo tempInfo = JsonUtil.getInstance().fromJson(
                    FirebaseRemoteConfigManager.getInstance().getString(EVENT_NAME_SUB_CONFIG),
                    MsSubConfigInfo.class);
            if (tempInfo != null) {
                msSubConfigInfo = tempInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msSubConfigInfo;
    }
    
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }
    
    /**
     * 历史上是否为 VIP 用户
     */
    public boolean isVipInHistory() {
        // Before the purchase-history callback has run, this returns whatever value UserInfo
        // starts with.
        return getUserInfo().isVipInHistory;
    }
    
    /**
     * 判断主页是否需要拦截
     */
    public boolean isNeedMainIntercept(Context context) {
        // A stored time of 0 means never shown; it is not today, so the check passes for an
        // unsubscribed user. Unlike the record check, the 30-minute sub-page gap is not applied
        // here.
        long lastTime = SharedPreferencesUtils.getLong(context, LAST_TIME_SUB_SHOW_INTERCEPT, 0);
        return (!DateUtils.isToday(lastTime)) && !PayUtils.isSubscribed();
    }
    
    /**
     * 判断录音页是否需要拦截
     */
    public boolean isNeedRecordIntercept(Context context) {
        long lastTime = SharedPreferencesUtils.getLong(context, LAST_TIME_SUB_SHOW_RECORD, 0);
        // Requires all three: not shown today, not subscribed, and more than 30 minutes since
        // toPurchasePage last stored a show time.
        return (!DateUtils.isToday(lastTime)) && !PayUtils.isSubscribed() && canShowSubPage(context);
    }
    
    /**
     * 判断是否可以展示订阅页
     */
    public boolean canShowSubPage(Context context) {
        long lastTime = SharedPreferencesUtils.getLong(context, SUB_LAST_SHOW_TIME, 0);
        long currentTime = System.currentTimeMillis();
        // Example: last show at 12:00; a check at exactly 12:30 gives 1,800,000 ms, which is not
        // greater than SUB_SHOW_MIDDLE_TIMES, so the result is false, while 12:30:01 gives true. A
        // time never stored (0) always passes.
        return (currentTime - lastTime) > SUB_SHOW_MIDDLE_TIMES;
    }
    
    /**
     * 是否可以展示返回页(最多展示1次)
     */
    public boolean canShowReturnPage(Context context) {
        int times = SharedPreferencesUtils.getInt(context, SUB_SHOW_TIMES_RETURN, 0);
        // With a limit of 1, this is true only while no return page has been recorded and the user
        // has no purchase history.
        return times < SUB_RETURN_SHOW_TIMES && !getUserInfo().isVipInHistory;
    }
    
    /**
     * 返回页展示，记录展示次数
     */
    public void showReturnPage(Context context, String page) {
        // Raises the stored count that canShowReturnPage compares against; the limit is not
        // checked here, so callers check canShowReturnPage first.
        int returnTimes = SharedPreferencesUtils.getInt(context, SUB_SHOW_TIMES_RETURN, 0);
        returnTimes++;
        SharedPreferencesUtils.putInt(context, SUB_SHOW_TIMES_RETURN, returnTimes);
        RouteReturnPage.show(context, page);
    }
    
    /**
     * 是否可以展示等待页(最多展示4次)
     */
    public boolean canShowWaitPage(Context context) {
        int times = SharedPreferencesUtils.getInt(context, SUB_SHOW_TIMES_WAIT, 0);
        // Stored counts 0 through 3 allow a show; after the fourth recorded show the count is 4
        // and this returns false.
        return times < SUB_WAIT_SHOW_TIMES && !getUserInfo().isVipInHistory;
    }
    
    /**
     * 等待页展示，记录展示次数
     */
    public void showWaitPage(Context context, String page) {
        // Same bookkeeping as showReturnPage, but on the wait-page counter.
        int returnTimes = SharedPreferencesUtils.getInt(context, SUB_SHOW_TIMES_WAIT, 0);
        returnTimes++;
        SharedPreferencesUtils.putInt(context, SUB_SHOW_TIMES_WAIT, returnTimes);
        RouteWaitPage.show(context, page);
    }
    
    /**
     * Called from the history-query callback or, when starting the query throws, directly from
     * initialize.
     */
    public interface PayConfigListener {
        void onInitConfigSuccess();
    }
}
