package com.bravotor.util;

import com.bravotor.util.log.LogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

	/**
	 * 对字符串进行MD5加密
	 * @param strSrc 原字符串
	 * @return MD5加密后的字符串
	 */
	public static String MD5Encrypt(String strSrc){
		return encrypt(strSrc, "MD5");
	}
	
	/**
	 * 使用SHA256进行加密
	 * @param str 原字符串
	 * @return SHA256加密后的字符串
	 */
	public static String SHA256Encrypt(String str){
		return encrypt(str, "SHA-256");
	}

	/**
	 * 对字符串进行加密
	 * @param strSrc 原字符串
	 * @param encName 加密算法名 MD5 SHA-256
	 * @return 加密后的字符串
	 */
	public static String encrypt(String strSrc, String encName) {
		MessageDigest md = null;
		String strDes = null;
		if(strSrc == null){
			LogUtil.w("EncryptionUitls", "Encrypt() strSrc is null");
			return "";
		}
		// Bytes use the platform default charset.
		byte[] bt = strSrc.getBytes();
		try {
			// A null or empty algorithm name falls back to SHA-256.
			if (encName == null || encName.equals("")) {
				encName = "SHA-256";
			}
			md = MessageDigest.getInstance(encName);
			md.update(bt);
			// to HexString
			byte[] bts = md.digest();
			StringBuffer des = new StringBuffer();
			for (int i=0;i<bts.length;i++) {
				// 将字节数组中每个字节拆解成2位16进制整数
				String tmp=Integer.toHexString(bts[i] & 0xFF);
				// Pad single digits so every byte gives two chars, e.g. 0x0A gives "0a". MD5
				// yields 32 chars and SHA-256 yields 64.
				if (tmp.length()==1) {
					// 每个字节8为，转为16进制标志，2个16进制位
					des.append(0);
				}

				des.append(tmp);
			}
			strDes = des.toString();
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm returns "", the same as null input.
			return "";
		}
		return strDes;
	}

}
