/*
 * Verifies XML against an RSA signature using a fixed embedded public key. Each verifySigner
 * hashes the text with MD5, decrypts the Base64 signature with that key and compares both as
 * bytesToString output. The one-argument form takes the signature from a signatureServer element
 * and returns the XML without it; the other returns the XML unchanged.
 */
package com.bravotor.plat.communication.http.core.signature;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public final class XmlSignature implements ISignature {

	/**
	 * X.509-encoded RSA public key, decoded once at class load; each call rebuilds a PublicKey
	 * from it.
	 */
	public static final byte[] publicKey = Base64.decode("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK26F0+yIWMxpW4WW7vsrwLl8kp8isCarBGv54xOK468ZD6FbOMZAOSj8JBr0IpUzv5w+hURR6W4oINsI4o5CEMCAwEAAQ==", Base64.DEFAULT);

	/**
	 * Appends each byte as a signed decimal with no separator, so {-1, 16} gives "-116"; both
	 * sides of a check pass through it.
	 */
	public final String bytesToString(byte[] bytes) {
		StringBuilder md5 = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			md5.append(bytes[i]);
		}
		return md5.toString();
	}

	@Override
	public String verifySigner(String xml) throws SignatureException {
		Pattern p = Pattern.compile("<signatureServer>(.*?)</signatureServer>");
		Matcher m = p.matcher(xml);
        String signature = null;
        String findSignatureInXml = null;
		// Keeps the last match, since each find overwrites both values; findSignatureInXml holds
		// the whole element, signature only its content.
		while (m.find()) {
            findSignatureInXml = m.group();
            signature = m.group(1);
		}
		if (signature == null) {
			throw new SignatureException("Signature is empty! ");
		}
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));
			// Every copy of the matched element is removed before hashing, so the digest covers
			// the XML exactly as it will be returned.
			String xmlWithoutSign = xml.replace(findSignatureInXml, "");
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
            byte[] bytes = digest.digest(xmlWithoutSign.getBytes());
            String findDigest256InSign = bytesToString(bytes);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, pubKey);
            bytes = cipher.doFinal(Base64.decode(signature, Base64.DEFAULT));
            String decryptSign = bytesToString(bytes);
			if (decryptSign.equals(findDigest256InSign)) {
				return xml.replace(findSignatureInXml, "");
			} else {
				throw new SignatureException("Signature verify error! ");
			}
		} catch (Exception e) {
			throw new SignatureException("Signature verify error! ", e);
		}
	}

	@Override
	public String verifySigner(String xml, String signature) throws SignatureException {
		if (xml == null) {
			throw new SignatureException("src is empty! ");
		}
		if (signature == null) {
			throw new SignatureException("Signature is empty! ");
		}
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();

            byte[] bytes = digest.digest(xml.getBytes());
            String findDigest256InSign = bytesToString(bytes);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, pubKey);
            bytes = cipher.doFinal(Base64.decode(signature, Base64.DEFAULT));
            String decryptSign = bytesToString(bytes);
			if (decryptSign.equals(findDigest256InSign)) {
				return xml;
			} else {
				throw new SignatureException("Signature verify error! ");
			}
		} catch (Exception e) {
			throw new SignatureException("Signature verify error! ", e);
		}
	}
}
