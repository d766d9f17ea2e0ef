/*
 * Provides helpers for request signing: getSignData turns a string map into a sorted key=value
 * text joined by &, encodeSign hashes such text to a lowercase SHA-1 hex digest, and generateNonce
 * builds random alphanumeric strings from a shared SecureRandom.
 */
package com.bravotor.plat.communication.util;

import android.text.TextUtils;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.codec.digest.DigestUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * SHA1加密
     * @param sign
     * @return
     */
    public static String encodeSign(String sign){
        // Null or empty input returns null instead of a digest.
        if (TextUtils.isEmpty(sign)){
            return null;
        }
        return DigestUtils.sha1Hex(sign);
    }

    /**
     * 生成加签数据
     * @param jsonString
     * @return
     */
    public static String getSignData(Map<String, String> jsonString){
        StringBuffer content = new StringBuffer();
        // Keys are sorted in natural String order so the same map always yields the same text,
        // whatever the map's iteration order.
        List<String> keys = new ArrayList<>(jsonString.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            String value = jsonString.get(key);
            // Entries whose value is null or empty are left out together with their key; e.g.
            // {b=2, a=1, c=""} becomes a=1&b=2.
            if (!TextUtils.isEmpty(value)){
                content.append("&" + key + "=" + value);
            }
        }
        String signText = content.toString();
        // Every kept pair is prefixed with &, so only the leading one is stripped; an empty map,
        // or one whose values are all empty, returns an empty string.
        if (signText.startsWith("&")){
            signText = signText.replaceFirst("&","");
        }
        return signText;
    }

    /**
     * 生成长度为50的随机字符串
     *	随机字符串，限制：16 — 500
     * @return
     */
    public static String generateNonce() {
        return generateNonce(50);
    }

    /**
     * 生成随机字符串
     * @param length	生成的长度
     * @return
     */
    public static String generateNonce(long length) {
        String result = "";
        String data = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        // Lengths outside 16 to 500 are replaced with 50; e.g. generateNonce(10) returns 50
        // characters.
        if(length < 16 || length > 500) {
            length = 50;
        }
        for(int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits in data.
            int pos = RANDOM.nextInt(data.length());
            result += data.charAt(pos);
        }
        return result;
    }
}
