package com.bravotor.plat.communication.pay.base;

import android.app.Activity;

import com.bravotor.plat.communication.util.PayScreenUtils;
import com.bravotor.util.WebUtils;

/**
 * Opens the privacy policy and terms pages from the subscription pages' links.
 */
public class PrivacyTermsUtil {

    public static void jumpToPrivacyPage(Activity activity) {
        WebUtils.openUrl(activity, PayScreenUtils.getPolicy());
    }

    public static void jumpToTermsPage(Activity activity) {
        WebUtils.openUrl(activity, PayScreenUtils.getTeam());
    }
}
