package com.bravotor.plat.communication.http.core.signature;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Secret {

	/**
	 * The octet to char array
	 */
	public final static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * AES key
	 */
	public final byte[] key;

	/**
	 * Create an instance of key
	 * @param key
	 */
	public Secret(byte[] key) {
		this.key = key;
	}
	
	/**
	 * Return The Cipher
	 * @param mode
	 * @return Cipher object
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 */
	public final Cipher getCipher(int mode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		SecretKeySpec secretKey = new SecretKeySpec(this.key, "AES");
		IvParameterSpec iv = new IvParameterSpec("eefd3f6980a10330".getBytes());
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, secretKey, iv);
		return cipher;
	}

	/**
	 * Decrypts a String
	 *
	 * @param source
	 *            String to decrypt
	 * @return Decrypted String
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
	 */
	public String decrypt(String source) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
		char[] arrB = source.toCharArray();
		int iterations = arrB.length / 2;
		byte[] arrBDecrypt = new byte[iterations];
		for (int i = 0; i < iterations; i++) {
			int pos = i * 2;
			arrBDecrypt[i] = (byte) ((Character.digit(arrB[pos], 16) << 4) | Character.digit(arrB[pos + 1], 16));
		}
		byte[] result = cipher.doFinal(arrBDecrypt);
		return new String(result);
	}
	
	/**
	 * Encrypt the string
	 * @param source
	 * @return Encrypted String
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 */
	public String encrypt(String source) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
		byte[] arrB = cipher.doFinal(source.getBytes());
		char[] arrC = new char[arrB.length * 2];
		byte b;
		for (int i = 0; i < arrB.length; i++) {
			b = arrB[i];
			arrC[i * 2] = hexDigits[(b >> 4) & 0x0f];
			arrC[i * 2 + 1] = hexDigits[b & 0x0f];
		}
		return new String(arrC);
	}
}
