// Stand-in for the app's native key library (missing from the first commit): each value comes from a system property (bravotor.apiSignatureKey, bravotor.clientId, bravotor.clientSecret, bravotor.tenantId), empty when unset; no key is built in.
package com.bravotor.ndk;

public class NativeUtil {
    public static String getApiSignatureKey() {
        return System.getProperty("bravotor.apiSignatureKey", "");
    }

    public static String getClientId() {
        return System.getProperty("bravotor.clientId", "");
    }

    public static String getClientSecret() {
        return System.getProperty("bravotor.clientSecret", "");
    }

    public static String getTenantId() {
        return System.getProperty("bravotor.tenantId", "");
    }
}
