/*
 * Holds the pay server's base URL, picked once from the debug flag, and relative endpoint paths
 * with no leading slash, since both base URLs end with one.
 */
package com.bravotor.plat.communication.googlebilling.http;

import com.bravotor.util.ApplicationConfigUtils;

public interface PayNetworkApi {

    String SERVER_URL_PAY = ApplicationConfigUtils.isDebug() ? "https://tvr.billing.example/" : "https://edge.billing.example/";

    String SERVER_URL_POST_VIP_UPLOAD = "v1/vip/upload";

    String SERVER_URL_POST_VIP_GOOGLE_PLAY_PUSH_NOTIFICATION = "vip/google_play/push_notification";

    String SERVER_URL_POST_VIP_STATUS = "v1/vip/status";

    String SERVER_URL_POST_TIME_CONSUME = "api/v4/time_consume";

    String SERVER_URL_GET_APP_INIT = "app/init";
}
