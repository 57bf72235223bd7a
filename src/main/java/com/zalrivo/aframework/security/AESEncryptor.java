/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS7 padding, using the Bouncy
 * Castle provider, and passes ciphertext around as Base64 text via Convert. Both directions build
 * the same 16-byte key from sKey through getKey and use the same shared IV, so output from encrypt
 * can be read by decrypt. Each call registers the provider before asking for the "BC" cipher;
 * addProvider skips a provider that is already installed, so repeated calls add nothing.
 */
package com.zalrivo.aframework.security;

import com.zalrivo.aframework.utils.Convert;

import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESEncryptor {
	private static final String sKey = "YOUR_AES_KEY_HERE";
	/**
	 * One AES block of zero bytes, shared by encrypt and decrypt; both must use the same IV for a
	 * round trip to work.
	 */
	private static IvParameterSpec iv = new IvParameterSpec(new byte[16]);

	public static String decrypt(String base64Encrypted) {
		try {
			Security.addProvider(new BouncyCastleProvider());
			SecretKeySpec skeyspec = getKey(sKey);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
			cipher.init(Cipher.DECRYPT_MODE, skeyspec, iv);
			byte[] decrypted = cipher.doFinal(Convert
					.fromBase64String(base64Encrypted));
			return new String(decrypted, "utf-8");
		} catch (Exception ex) {
			return null;
		}
	}

	// Pads the key with zeros or truncates it to 16 bytes
	private static SecretKeySpec getKey(String strKey)
			throws UnsupportedEncodingException {
		byte[] arrBTmp = new byte[16];
		Arrays.fill(arrBTmp, (byte) 0);
		byte[] arrB = strKey.getBytes("UTF-8");
		// Counts UTF-8 bytes, not characters: a 5-byte key fills bytes 0-4 and leaves 11 zeros,
		// and a 20-byte key keeps its first 16.
		int len = arrB.length < arrBTmp.length ? arrB.length : arrBTmp.length;
		System.arraycopy(arrB, 0, arrBTmp, 0, len);

		return new SecretKeySpec(arrBTmp, "AES");
	}

	public static String encrypt(String strIn) {
		try {
			Security.addProvider(new BouncyCastleProvider());

			SecretKeySpec skeyspec = getKey(sKey);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
			cipher.init(Cipher.ENCRYPT_MODE, skeyspec, iv);
			byte[] encrypted = cipher.doFinal(strIn.getBytes("utf-8"));
			// Writes the ciphertext as uppercase hex to standard output on every call, before the
			// Base64 result is returned.
			System.out.println(Convert.bytes2HexString(encrypted));
			return Convert.toBase64String(encrypted);

		} catch (Exception ex) {
			// Unlike decrypt, the failure is printed before null is returned.
			ex.printStackTrace();
		}
		return null;
	}

}
