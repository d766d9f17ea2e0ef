/*
 * Sends analytics events to Firebase Analytics through one shared instance. Each report overload
 * turns its arguments into a Bundle. The key/value and string overloads go through
 * reportWithBundle, which replaces a null Bundle and catches logging errors, while the Map
 * overload calls logEvent itself. reportNew gathers up to three named values into a Map for that
 * overload. report(String) looks up a value and currency in remote config and logs them under
 * EVENT_VALUE.
 */
package com.bravotor.util.log;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravotor.util.FirebaseRemoteConfigManager;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.entity.Constants;

import java.util.Map;

public class LogReportUtils {

    public static final String EVENT_054 = "rating_btn";
    public static final String EVENT_169 = "LANGUAGE_MODEL_DOWNLOAD_SUCCESS"; // 完成下载
    public static final String EVENT_170 = "LANGUAGE_MODEL_DOWNLOAD_FAILED"; // 下载失败

    /**
     * Remote config key whose JSON string report(String) parses into an EventValueConfig.
     */
    public static final String EVENT_NAME_REMOTE_CONFIG = "VREventValueConfig";
    /**
     * Event name under which report(String) logs every configured value and currency.
     */
    public static final String EVENT_VALUE = "event_value";
    public static final String EVENT_NAME = "Action_Mode";

    public final FirebaseAnalytics analytics;

    /**
     * Constants must already hold a context before the first getInstance call, because its
     * application context is read here.
     */
    public LogReportUtils() {
        LogUtil.i("LogReportUtils", "logReportUtils init", Constants.getInstance().getContext());
        analytics = FirebaseAnalytics.getInstance(Constants.getInstance().getContext().getApplicationContext());
    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once,
     * on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final LogReportUtils instance = new LogReportUtils();
    }

    public static LogReportUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Only Integer, Long, String and Boolean values are copied; other types such as Float, and
     * null values, are skipped. Strings over 100 characters keep their first 100. An exception
     * while copying stops the loop, but the entries added so far are still logged.
     */
    public void report(String name, Map<String, Object> map) {
        Bundle bundle = new Bundle();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object o = entry.getValue();
                    if (o instanceof Integer) {
                        bundle.putInt(key, (Integer) o);
                    } else if (o instanceof Long) {
                        bundle.putLong(key, (Long) o);
                    } else if (o instanceof String) {
                        String strValue = (String) o;
                        if (!TextUtils.isEmpty(strValue) && strValue.length() > 100) {
                            strValue = strValue.substring(0, 100);
                        }
                        bundle.putString(key, strValue);
                    } else if (o instanceof Boolean) {
                        bundle.putBoolean(key, (Boolean) o);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        analytics.logEvent(name, bundle);
    }

    /**
     * When disable is true the event is dropped. Otherwise key becomes item_id and value becomes
     * str_value via report(String, String, String).
     */
    public void reportEventValue(String eventName, String key, String value, boolean disable) {
        if (!disable) {
            LogReportUtils.getInstance().report(eventName, key, value);
        }
    }

    /**
     * Chains to the seven-argument form with null keys, which that form then skips.
     */
    public void reportNew(String name, String key1, Object value1) {
        reportNew(name, key1, value1, null, null);
    }

    /**
     * Same call as reportValueStartEvent. The empty key and value mean the event is logged with an
     * empty bundle.
     */
    public void reportValueEndEvent(String eventName, boolean disable) {
        reportEventValue(eventName, "", "", disable);
    }

    public void reportValueStartEvent(String eventName, boolean disable) {
        reportEventValue(eventName, "", "", disable);
    }

    /**
     * Exceptions thrown by logEvent are caught and printed, so a failed log does not reach the
     * caller.
     */
    public void reportWithBundle(String name, Bundle param) {
        LogUtil.i("LogReportUtils", "reportWithBundle--name==", name);
        if (param == null) {
            param = new Bundle();
        }
        try {
            if (analytics != null) {
                analytics.logEvent(name, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportNew(String name, String key1, Object value1, String key2, Object value2) {
        reportNew(name, key1, value1, key2, value2, null, null);
    }

    public void reportValueEndEvent(String eventName, String cameraMode, String mode, boolean disable) {
        reportEventValue(eventName, cameraMode, mode, disable);
    }

    public void reportValueStartEvent(String eventName, String cameraMode, String mode, boolean disable) {
        reportEventValue(eventName, cameraMode, mode, disable);
    }

    /**
     * Empty or null keys are skipped along with their values. A repeated key keeps the later
     * value; for example, key1 equal to key3 logs value3.
     */
    public void reportNew(String name, String key1, Object value1, String key2, Object value2, String key3, Object value3) {
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(key1)) {
            params.put(key1, value1);
        }
        if (!TextUtils.isEmpty(key2)) {
            params.put(key2, value2);
        }
        if (!TextUtils.isEmpty(key3)) {
            params.put(key3, value3);
        }
        report(name, params);
    }

    /**
     * An empty key or value is left out, so the event may carry neither parameter.
     */
    public void report(String name, String key, String value) {
        LogUtil.i("LogReportUtils", "report--name==", name, "--key==", key, "--desc==", value);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(key)) {
            bundle.putString("item_id", key);
        }
        if (!TextUtils.isEmpty(value)) {
            bundle.putString("str_value", value);
        }
        reportWithBundle(name, bundle);
    }

    public void report(String name, String key, String value, String secondValue) {
        LogUtil.i("LogReportUtils", "report--name==", name, "--key==", key, "--value==", value, "--value1==", secondValue);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(key)) {
            bundle.putString("item_id", key);
        }
        if (!TextUtils.isEmpty(value)) {
            bundle.putString("str_value", value);
        }
        if (!TextUtils.isEmpty(secondValue)) {
            bundle.putString("str_value_one", secondValue);
        }
        reportWithBundle(name, bundle);
    }

    /**
     * Unlike the string overloads, this one puts item_id even when key is empty or null.
     */
    public void report(String name, String key, int desc) {
        LogUtil.i("LogReportUtils", "report--name==", name, "--key==", key, "--desc==", desc);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", key);
        bundle.putInt("value", desc);
        reportWithBundle(name, bundle);
    }

    /**
     * Uses Firebase's standard currency and value parameter names.
     */
    public void report(final String name, float value, String currency) {
        LogUtil.i("LogReportUtils", "report--name==", name, "--value==", value, "--currency==", currency);
        //交易金额(key) -为固定写法
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putFloat(FirebaseAnalytics.Param.VALUE, value);
        reportWithBundle(name, bundle);
    }

    /**
     * A key other than the three known ones, or a config that lacks that entry, leaves eventValue
     * null and nothing is logged. Parse and config errors are caught. The event is logged under
     * EVENT_VALUE, not under the key.
     */
    public void report(final String eventValueConfigKey) {
        if (TextUtils.isEmpty(eventValueConfigKey)) {
            LogUtil.i("LogReportUtils", "report--eventValueConfigKey is null");
            return;
        }
        LogUtil.i("LogReportUtils", "report--eventValueConfigKey==", eventValueConfigKey);

        try {
            //从远程配置获取信息，封装成EventValueConfig对象
            EventValueConfig eventValueConfig = JsonUtil.getInstance().fromJson(FirebaseRemoteConfigManager.getInstance().getString(EVENT_NAME_REMOTE_CONFIG), EventValueConfig.class);
            if (eventValueConfig != null) {
                EventValueConfig.EventValue eventValue = null;
                //按照config的key来获取对应的config项，比如first_open，包括value，currency
                switch (eventValueConfigKey) {
                    case EventValueConfig.EventValueConfigKey.FIRST_OPEN:
                        eventValue = eventValueConfig.firstOpen;
                        break;
                    case EventValueConfig.EventValueConfigKey.EDIT_SUCCESS:
                        eventValue = eventValueConfig.editSuccess;
                        break;
                    case EventValueConfig.EventValueConfigKey.TRANSCRIPT_SUCCESS:
                        eventValue = eventValueConfig.transcriptSuccess;
                        break;
                }

                //如果获取到的config是有效的，上报其value和currency
                if (eventValue != null) {
                    report(EVENT_VALUE
                            , eventValue.value
                            , eventValue.currency);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
