/*
 * Decides whether a discount coupon is offered on the charge page and counts down how long it
 * stays valid. chargeShowCouponTime applies a subscription check, an install-age guard and a
 * once-per-window random draw, persisting the draw time and the win time in shared preferences. On
 * a win it stores the start time in mDiscountPackageShowTime and starts timerTask. The task runs
 * on the main looper once a second, passing the remaining milliseconds to every registered
 * OnTimeListener; when the window ends it resets the start time to -1 and sends -1. The singleton
 * shares this state across all callers.
 */
package com.bravotor.plat.communication.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravotor.util.DataUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.entity.Firebase.PayConfig;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;

import java.util.ArrayList;

/**
 * 获取优惠券到期时间
 */
public class DiscountPackageManager {
    /**
     * Preference key for when the coupon was last won; PRE_CHARGE_COUPON_PRO_TIME holds when the
     * last draw was made.
     */
    public static final String COUPON_SHOW_TIME = "COUPON_SHOW_TIME";
    public static final String PRE_CHARGE_COUPON_PRO_TIME = "pre_charge_coupon_pro_time";
    public static final String IS_PRE_CHARGE = "IS_PRE_CHARGE";
    // 优惠券开始显示的时间戳，未显示时为-1
    public long mDiscountPackageShowTime = -1;
    /**
     * Coupon window in minutes; overwritten by payConfig.couponLastTime each time an evaluation
     * passes the install-age guard.
     */
    public int showDurationMinutes = 10;
    /**
     * Notified from timerTask on the main thread; a listener added twice is called twice per tick.
     */
    public final ArrayList<OnTimeListener> timeListeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdown tick: while a start time is set it computes remaining = window - elapsed and
     * reposts itself one second later. For example, a 10-minute window started 4 minutes ago gives
     * 600000 - 240000 = 360000 ms. Once elapsed exceeds the window it clears the start time,
     * cancels pending posts and sends -1. With no start time it only cancels.
     */
    public final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (mDiscountPackageShowTime > 0) {
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - mDiscountPackageShowTime;
                long totalTime = showDurationMinutes * 60 * 1000L;
                if (duration > totalTime) {
                    // Cleared before listeners run, so a listener that calls chargeShowCouponTime
                    // sees no active coupon.
                    mDiscountPackageShowTime = -1;
                    LogUtil.i("DiscountPackageManager", "stopTimer-----");
                    if (handler != null) {
                        handler.removeCallbacks(timerTask);
                    }
                    for (OnTimeListener onTimeListener : timeListeners) {
                        onTimeListener.onTime(-1);
                    }
                } else {
                    long time = totalTime - duration;
                    for (OnTimeListener onTimeListener : timeListeners) {
                        onTimeListener.onTime(time);
                    }
                    handler.postDelayed(this, 1000);
                }
            } else {
                LogUtil.i("DiscountPackageManager", "stopTimer-----");
                if (handler != null) {
                    handler.removeCallbacks(timerTask);
                }
            }
        }
    };

    public static DiscountPackageManager getInstance() {
        return DiscountPackageManagerHolder.INSTANCE;
    }

    public static final class DiscountPackageManagerHolder {
        public static final DiscountPackageManager INSTANCE = new DiscountPackageManager();
    }

    /**
     * Removing any queued tick before posting leaves a single countdown chain, rather than several
     * running in parallel after repeated calls.
     */
    public final void startTimer() {
        LogUtil.i("DiscountPackageManager", "startTimer---");
        handler.removeCallbacks(timerTask);
        handler.post(timerTask);
    }

    public void addOnTimeListener(OnTimeListener listener) {
        if (listener != null) {
            timeListeners.add(listener);
        }
    }

    public void removeOnTimeListener(OnTimeListener listener) {
        if (listener != null) {
            timeListeners.remove(listener);
        }
    }

    /**
     * 弹出充值券，返回优惠券开始显示的时间，不显示时返回-1
     */
    public long chargeShowCouponTime(Context context){
        // Returns the coupon start time in milliseconds while a coupon is active, else -1. Checks
        // run in order: subscribed users get -1, an active in-memory coupon is reused, and a
        // missing pay config or null context gives -1.
        LogUtil.i("DiscountPackageManager", "chargeShowCouponTime---");
        if (PayUtils.isSubscribed()) {
            return -1;
        }
        if (mDiscountPackageShowTime > 0){
            // 已经弹出过这个dialog, 根据时间全局剩余时间, 保证最多xxminute. 大于这个时间就不弹
            startTimer();
            return mDiscountPackageShowTime;
        }
        long config_chargeShowCouponTime = -1;
        PayConfig payConfig = PayUtils.getPayConfig();
        if (payConfig != null){
            if (context == null){
                return -1;
            }
            long currentTime = System.currentTimeMillis();
            long appFirstOpenTime = DeviceUtils.getAppFirstOpenTime(context);
            long pastInstallTime = payConfig.couponPastInstallTime;//xxxx小时后才允许优惠券
            // Hours become milliseconds, e.g. couponPastInstallTime 24 gives 86400000 ms since
            // first open before any coupon is allowed.
            if (currentTime - appFirstOpenTime < pastInstallTime * 60 * 60 * 1000L){
                // 小于保护时间
                return -1;
            }
            showDurationMinutes = payConfig.couponLastTime;
            // Both times default to 0 when never written, so elapsed times are then measured from
            // the epoch.
            long preCharge_coupon_pro_time = SharedPreferencesUtils.getLong(context, PRE_CHARGE_COUPON_PRO_TIME, 0);
            long couponShowTime = SharedPreferencesUtils.getLong(context, COUPON_SHOW_TIME, 0);
            long couponTime = payConfig.couponTime;// couponTime小时内进入充值页面不再重新抽取
            // Within couponTime hours of the last draw no new draw is made: the earlier win is
            // restored if it is still inside the showDurationMinutes window, otherwise -1 is
            // returned.
            if (currentTime - preCharge_coupon_pro_time < couponTime * 60 * 60 * 1000L){
                //在couponTime小时内打开过充值页面
                if (currentTime - couponShowTime < showDurationMinutes * 60 * 1000L){
                    //在限定的rate小时内,算抽中过了
                    //看当前时间是否超过抽中的时间xx分钟，xx分钟内允许抽中
                    mDiscountPackageShowTime = couponShowTime;
                    startTimer();
                    config_chargeShowCouponTime = mDiscountPackageShowTime;
                    return config_chargeShowCouponTime;
                } else {
                    //在限定的rate小时内,算未抽中过
                    return config_chargeShowCouponTime;
                }
            }
            // 概率弹出
            boolean randomBoolean = DataUtils.getRandomBoolean();
            LogUtil.i("DiscountPackageManager","------",randomBoolean);
            // The draw time is saved whether or not it wins, which opens a new couponTime-hour
            // window with no redraw.
            SharedPreferencesUtils.putLong(context, PRE_CHARGE_COUPON_PRO_TIME, currentTime);
            if (randomBoolean){
                // 抽中
                SharedPreferencesUtils.putLong(context, COUPON_SHOW_TIME, currentTime);
                mDiscountPackageShowTime = currentTime;
                startTimer();
                config_chargeShowCouponTime = mDiscountPackageShowTime;
                return config_chargeShowCouponTime;
            }
        }
        return config_chargeShowCouponTime;
    }

    public boolean chargeIsShowDiscount(Context context) {
        // Reports a show event for every positive result, including when an already active coupon
        // is reused.
        long showTime = chargeShowCouponTime(context);
        if(showTime > 0) {
            LogReportUtils.getInstance().report("show_discount_package","chargeShowCouponTime",""+showTime);
        }
        return showTime > 0;
    }

    /**
     * Receives the remaining milliseconds once per tick, or -1 when the window has ended.
     */
    public interface OnTimeListener {
        void onTime(long time);
    }

}
