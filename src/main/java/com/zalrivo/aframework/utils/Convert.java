/*
 * Converts between bytes, Base64 text and uppercase hex text. The Base64 methods go through the
 * sauronsoftware Base64 class and use UTF-8 for both the encoded bytes and the plain text; any
 * failure there becomes null. The hex methods turn each byte into two digits and back, using the
 * same digit order in both directions.
 */
package com.zalrivo.aframework.utils;

import it.sauronsoftware.base64.Base64;

import java.io.UnsupportedEncodingException;

public class Convert {

	private static final String hexDigits[] = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

	public static String toBase64String(byte[] bytes) {
		try {
			return new String(Base64.encode(bytes), "utf8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String str2Base64Str(String str) {
		try {
			return toBase64String(str.getBytes("UTF8"));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
	
	public static String base64Str2Str(String base64Str) {
		try {
			byte[] bytes = fromBase64String(base64Str);
			if (bytes == null) {
				return null;
			}
			return new String(bytes,"utf8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
	

	/**
	 * Returns null when decoding throws, including for a null argument; base64Str2Str checks for
	 * that null.
	 */
	public static byte[] fromBase64String(String string) {
		byte[] bytes = null;
		try {
			bytes = Base64.decode(string.getBytes("utf8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public static String bytes2HexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(byteToHexString(bytes[i]));
		}
		return sb.toString();
	}

	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.toUpperCase();
		// Odd-length input drops the last digit: "ABC" gives len 1 and the single byte 0xAB.
		final int len = hexString.length() / 2;
		final char[] hexChars = hexString.toCharArray();
		final byte[] d = new byte[len];
		for (int i = 0; i < len; i++) {
			final int pos = i * 2;
			// Lowercase digits are already uppercased above. Any other character makes charToByte
			// return -1: in the second place that sets the whole byte to 0xFF, and in the first it
			// forces the high nibble to F.
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	private static String byteToHexString(byte b) {
		int ret = b;
		// Adding 256 moves signed bytes into 0-255: (byte)0xAB is -85, becomes 171, and splits
		// into 10 and 11, which gives "AB".
		if (ret < 0) {
			ret += 256;
		}
		int m = ret / 16;
		int n = ret % 16;
		return hexDigits[m] + hexDigits[n];
	}

}
