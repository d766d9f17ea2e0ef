/*
 * Holds fixed document URLs and two package-name constants, and caches two process-wide values on
 * first use: the app's package name, kept in the shared Constants singleton, and a debug flag read
 * once from a system property.
 */
package com.bravotor.util;

import android.text.TextUtils;

import com.bravotor.util.entity.Constants;

public class ApplicationConfigUtils {
    public static final String VRD_TEAM_SERVICE = "https://voicerecorder.example/terms-of-use.html";
    public static final String VRD_PRIVACY_POLICY = "https://voicerecorder.example/privacy-policy.html";
    public static final String AIT_TEAM_SERVICE = "https://docs.google.com/document/d/e/PLACEHOLDER_AIT_TEAM_SERVICE_DOCUMENT_ID/pub";
    public static final String AIT_PRIVACY_POLICY = "https://docs.google.com/document/d/e/PLACEHOLDER_AIT_PRIVACY_POLICY_DOCUMENT_ID/pub";

    public interface AppPackages {
        String VRD_PACKAGE_NAME = "com.bravotor.voicerecorder";
        String AIT_PACKAGE_NAME = "com.bravotor.translategpt";
    }

    /**
     * Null until isDebug first runs; after that it holds the cached result, so later changes to
     * the property are not seen.
     */
    public static Boolean debugMode;

    /**
     * Reads the package name from the Constants singleton; when that is empty it asks the stored
     * Context and saves the answer back, so later calls skip the Context lookup. Constants must
     * already hold a Context before the first call.
     */
    public static String getPackageName() {
        String s;
        if (TextUtils.isEmpty(Constants.getInstance().getPackageName())) {
            s = Constants.getInstance().getContext().getPackageName();
            Constants.getInstance().setPackageName(s);
        } else {
            s = Constants.getInstance().getPackageName();
        }
        return s;
    }


    public static String getVRDTeam() {
        return VRD_TEAM_SERVICE;
    }

    public static String getVRDPolicy() {
        return VRD_PRIVACY_POLICY;
    }

    public static String getAITTeam() {
        return AIT_TEAM_SERVICE;
    }

    public static String getAITPolicy() {
        return AIT_PRIVACY_POLICY;
    }

    public static boolean isDebug() {
        if (debugMode != null) {
            return debugMode;
        }
        // Only the exact value DEBUG turns debug mode on; any other returned value caches false.
        String debug = DeviceUtils.getProp("debug.bravotor.app");
        if ("DEBUG".equals(debug)) {
            debugMode = true;
        } else {
            debugMode = false;
        }
        return debugMode;
    }

}
