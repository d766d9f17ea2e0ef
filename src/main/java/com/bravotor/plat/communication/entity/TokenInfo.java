/*
 * Holds a token with an integer expire value and a region, plus SecretAccessKey and AccessKeyId
 * strings, all as public fields; toString prints all five fields.
 */
package com.bravotor.plat.communication.entity;

public class TokenInfo {
    public String token;
    public int expire;
    public String region;
    public String SecretAccessKey;
    public String AccessKeyId;

    @Override
    public String toString() {
        return "TokenInfo{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                ", region='" + region + '\'' +
                ", SecretAccessKey='" + SecretAccessKey + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                '}';
    }
}
