/*
 * Reads VAD settings from the Firebase Remote Config JSON string "SettingConfig", re-parsing it on
 * every getter call and caching the last non-null parse in the static settingConfig. A failed
 * parse keeps the earlier cached value, and if none has ever parsed, the getters return 1 for
 * isOpenVadCheck and 5 for vadCheckScope.
 */
package com.bravotor.plat.communication.util;

import com.bravotor.util.FirebaseRemoteConfigManager;
import com.bravotor.util.JsonUtil;

public class SettingConfigUtil {

    public static com.bravotor.util.entity.Firebase.SettingConfig settingConfig;

    public static int getIsOpenVadCheck() {
        com.bravotor.util.entity.Firebase.SettingConfig config = JsonUtil.getInstance().fromJson(FirebaseRemoteConfigManager.getInstance().getString("SettingConfig"), com.bravotor.util.entity.Firebase.SettingConfig.class);
        if (config != null) {
            settingConfig = config;
        }
        return settingConfig != null ? settingConfig.isOpenVadCheck : 1;
    }

    public static int getVadCheckScope() {
        com.bravotor.util.entity.Firebase.SettingConfig config = JsonUtil.getInstance().fromJson(FirebaseRemoteConfigManager.getInstance().getString("SettingConfig"), com.bravotor.util.entity.Firebase.SettingConfig.class);
        if (config != null) {
            settingConfig = config;
        }
        return settingConfig != null ? settingConfig.vadCheckScope : 5;
    }
}
