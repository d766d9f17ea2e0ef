/*
 * Caches two TokenInfo values fetched through NetWorkCommonUtils, each with the time it was
 * fetched. A value is refetched on demand when it is missing or near expiry, and the refetch runs
 * synchronously on the caller's thread.
 */
package com.bravotor.vrd.business.transcript;

import android.text.TextUtils;

import com.bravotor.plat.communication.entity.TokenInfo;
import com.bravotor.plat.communication.util.NetWorkCommonUtils;
import com.bravotor.plat.communication.util.ParamUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogUtil;

public class TokenManager {

    public TokenInfo microsoftToken;
    public TokenInfo amazonToken;
    public long amazonTokenTime;
    public long microsoftTokenTime;

    public static final class InstanceHolder {
        public static final TokenManager INSTANCE = new TokenManager();
    }

    public static TokenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Only warms amazonToken.
     */
    public void initTokenInfo() {
        getAmazonKey();
    }

    /**
     * Refetches when no token is cached, its SecretAccessKey is empty, or compareTimeToSecond of
     * the fetch time and now reaches expire minus 2; with expire 3600 that happens once the value
     * hits 3598.
     */
    public TokenInfo getAmazonKey() {
        LogUtil.i("TokenManager", "getAmazonKey----");
        long currentTime = System.currentTimeMillis();
        if ((amazonToken == null || TextUtils.isEmpty(amazonToken.SecretAccessKey) || (int) DataUtils.compareTimeToSecond(amazonTokenTime, currentTime) >= amazonToken.expire - 2)) {
            amazonToken = NetWorkCommonUtils.getInstance().getMSToken(ParamUtils.AWST);
            amazonTokenTime = currentTime;
        }
        return amazonToken;
    }


    public TokenInfo getMicrosoftKey() {
        LogUtil.i("TokenManager", "getMicrosoftKey----");
        long currentTime = System.currentTimeMillis();
        // Same rule as getAmazonKey, without the key check.
        if ((microsoftToken == null || (int) DataUtils.compareTimeToSecond(microsoftTokenTime, currentTime) >= microsoftToken.expire - 2)) {
            microsoftToken = NetWorkCommonUtils.getInstance().getMSToken(ParamUtils.MST);
            microsoftTokenTime = currentTime;
        }
        return microsoftToken;
    }
}
