/*
 * Mirrors the nested layout of a Play Integrity token payload: request details, app integrity,
 * device integrity and account details. Each part is a serializable nested class made of public
 * fields.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class PlayIntegrityInfo implements Serializable {

    public TokenPayloadExternal tokenPayloadExternal;

    public static class TokenPayloadExternal implements Serializable {

        public RequestDetails requestDetails;
        public AppIntegrity appIntegrity;
        public DeviceIntegrity deviceIntegrity;
        public AccountDetails accountDetails;
    }

    public static class RequestDetails implements Serializable {

        public String requestPackageName;
        /**
         * The timestamp is held as a string, as is versionCode below, so both must be parsed
         * before any numeric comparison.
         */
        public String timestampMillis;
        public String nonce;
    }

    public static class AppIntegrity implements Serializable {

        public String appRecognitionVerdict;
        public String packageName;
        /**
         * The certificate digests and device verdicts are arrays because each can list more than
         * one value.
         */
        public String[] certificateSha256Digest;
        public String versionCode;
    }

    public static class DeviceIntegrity implements Serializable {
        public String[] deviceRecognitionVerdict;
    }

    public static class AccountDetails implements Serializable {

        public String appLicensingVerdict;
    }
}
