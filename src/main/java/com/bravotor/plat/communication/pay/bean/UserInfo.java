/*
 * Keeps user flags as public booleans and exposes the new-user and VIP-history flags as a string
 * map.
 */
package com.bravotor.plat.communication.pay.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 4947148429427257370L;

    public static final String KEY_IS_NEW_USER = "is_new_user";

    public static final String KEY_IS_VIP_IN_HISTORY = "is_vip_in_history";

    private Map<String, String> mUserMap = new HashMap<>();

    public UserInfo() {

    }

    /**
     * Rewrites both keys from the current fields on every call, so later field changes show up,
     * e.g. isNewUser=false gives "false"; the same mutable map is returned each time.
     */
    public Map<String, String> getUserMap() {
        mUserMap.put(KEY_IS_NEW_USER, String.valueOf(isNewUser));
        mUserMap.put(KEY_IS_VIP_IN_HISTORY, String.valueOf(isVipInHistory));
        return mUserMap;
    }

    public boolean isNewUser = true;

    public boolean isVipInHistory = false;

    public boolean hasFreeTrial = true;
}
