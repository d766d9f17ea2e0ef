/*
 * Verifies RSA-signed JSON text against an embedded X.509 public key and returns the text that was
 * checked. The one-argument verifySigner pulls the signature out of a named JSON field by regex,
 * strips that field and checks the rest. The two-argument form checks the whole text against a
 * separately supplied signature. Each instance fixes the field name, where the field sits, and
 * which check runs: MD5withRSA through doCheck, or decrypting the signature and comparing it with
 * an MD5 digest.
 */
package com.bravotor.plat.communication.http.core.signature;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * signature 解析JsonSignature
 */
public final class JsonSignature implements ISignature {
    public final static String SIGN_ALGORITHMS = "MD5withRSA";
    public final byte[] publicKeyBytes;
    public final String jsonKey;
    /**
     * A value of 1 means the signature field is followed by a comma; any other value means a comma
     * precedes it.
     */
    public final int signatureLast;
    /**
     * A value of 1 selects the Signature API check in doCheck; any other value selects raw RSA
     * decryption compared with an MD5 digest.
     */
    public final int useSignatureApi;

    public JsonSignature(String key, String jsonKey, int signatureLast, int useSignatureApi) {

        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("SecretKey is empty! ");
        }
        if (TextUtils.isEmpty(jsonKey)) {
            throw new IllegalArgumentException("JsonKey is empty! ");
        }

        // The key arrives as Base64 text and is decoded once; it is parsed into a PublicKey on
        // each verifySigner call.
        this.publicKeyBytes = Base64.decode(key, Base64.DEFAULT);
        this.jsonKey = jsonKey;
        this.signatureLast = signatureLast;
        this.useSignatureApi = useSignatureApi;
    }

    /**
     * The first three factories share one encoded key and differ only in field name, field
     * position and check method.
     */
    public final static JsonSignature createAppStoreSignature() {
        return new JsonSignature("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK26F0+yIWMxpW4WW7vsrwLl8kp8isCarBGv54xOK468ZD6FbOMZAOSj8JBr0IpUzv5w+hURR6W4oINsI4o5CEMCAwEAAQ==",
                "signature", 1, 0);
    }

    public final static JsonSignature createGoSignature() {
        return new JsonSignature("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK26F0+yIWMxpW4WW7vsrwLl8kp8isCarBGv54xOK468ZD6FbOMZAOSj8JBr0IpUzv5w+hURR6W4oINsI4o5CEMCAwEAAQ==",
                "signatureServer", 0, 1);
    }

    public final static JsonSignature createJsonSignature() {
        return new JsonSignature("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK26F0+yIWMxpW4WW7vsrwLl8kp8isCarBGv54xOK468ZD6FbOMZAOSj8JBr0IpUzv5w+hURR6W4oINsI4o5CEMCAwEAAQ==",
                "signatureServer", 0, 0);
    }

    public final static JsonSignature crerateEducationSignature() {
        return new JsonSignature("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC84rAAUNyDJsGC4fP81oDLNnl0\nAgKEGCc0YNj5b/F4yh/yFKDGpJggSiwRJaU04FvN99lb+J3LljqnjsCE+V3/s9af\n6kqvDFm3rhNSxvtrzPkmtU6Vulvbw8VFkAyyZ7IFUTtNyePU4KMRWqR82nMuhr5b\nisU0Hgx0yWqBd6/0kQIDAQAB",
                "signature", 0, 0);
    }

    public static boolean doCheck(String content, String sign, PublicKey publicKey, String characterEncode) {
        try {

            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);

            signature.initVerify(publicKey);
            signature.update(content.getBytes(characterEncode));

            boolean bverify = signature.verify(Base64.decode(sign, Base64.DEFAULT));

            Log.d("doCheck", "doCheck=" + bverify);
            return bverify;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Appends each signed byte as a decimal number with no separator, so bytes 1, -2, 15 give
     * 1-215; both verifySigner methods compare byte arrays through these strings.
     */
    public final String bytesToString(byte[] bytes) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < bytes.length; i++)
            str.append(bytes[i]);
        return str.toString();
    }

    @Override
    public final String verifySigner(String json) throws SignatureException {
        String jsonKey = this.jsonKey;
        try {

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(this.publicKeyBytes);
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            if (publicKey == null) {
                throw new SignatureException("PublicKey is null! ");
            }

            int signatureLast = this.signatureLast;

            // 尾部
            String signaturePattern = ",\\s*\"" + jsonKey + "\":\\s*\"(.*?)\"";
            // The default pattern needs a comma before the field: for {"a":1, "signature":"abc"}
            // it matches , "signature":"abc", captures abc and strips to {"a":1}. With
            // signatureLast 1 the comma must follow instead, so {"signature":"abc","a":1} also
            // strips to {"a":1}.
            if (signatureLast == 1) {
                signaturePattern = "\\s*\"" + jsonKey + "\":\\s*\"(.*?)\",";
            }

            Pattern pattern = Pattern.compile(signaturePattern);
            Matcher matcher = pattern.matcher(json);
            String signature = null;
            // If the field occurs more than once, the value from the last match is kept.
            while (matcher.find()) {
                signature = matcher.group(1);
            }

            if (TextUtils.isEmpty(signature)) {
                throw new SignatureException("Signature verify error ! " + jsonKey + " is null");
            }

            // replaceAll resets the matcher and removes every match, so the checked text is the
            // JSON without the signature field and its adjoining comma.
            String json_ = matcher.replaceAll("");

            if (useSignatureApi == 1) {
                boolean ok = doCheck(json_, signature, publicKey, "utf-8");
                if (ok) {
                    return json_;
                }
            } else {
                // The signature is decrypted to digest bytes, which are compared with an MD5 of
                // the stripped JSON in the platform default charset.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.reset();

                byte[] msg2 = messageDigest.digest(json_.getBytes());

                String msg2String = bytesToString(msg2);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, publicKey);

                byte[] msg1 = cipher.doFinal(Base64.decode(signature, Base64.DEFAULT));

                String msg1String = bytesToString(msg1);

                if (msg1String.equals(msg2String)) {

                    return json_;

                }
            }

            throw new SignatureException("Signature verify error! ");
        } catch (Exception localException) {
            throw new SignatureException("Signature verify error! ", localException);
        }
    }

    /**
     * Runs the same two checks as the one-argument form, applied to the whole json text with no
     * field extraction or stripping.
     */
    @Override
    public String verifySigner(String json, String signature) throws SignatureException {

        try {

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(this.publicKeyBytes);
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            if (publicKey == null) {
                throw new SignatureException("PublicKey is null! ");
            }

            if (TextUtils.isEmpty(signature)) {
                throw new SignatureException("Signature verify error ! sign is null");
            }


            if (useSignatureApi == 1) {
                boolean ok = doCheck(json, signature, publicKey, "utf-8");
                if (ok) {
                    return json;
                }
            } else {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.reset();

                byte[] msg2 = messageDigest.digest(json.getBytes());

                String msg2String = bytesToString(msg2);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, publicKey);

                byte[] msg1 = cipher.doFinal(Base64.decode(signature, Base64.DEFAULT));

                String msg1String = bytesToString(msg1);

                if (msg1String.equals(msg2String)) {

                    return json;

                }
            }

            throw new SignatureException("Signature verify error! ");
        } catch (Exception localException) {
            throw new SignatureException("Signature verify error! ", localException);
        }
    }
}
