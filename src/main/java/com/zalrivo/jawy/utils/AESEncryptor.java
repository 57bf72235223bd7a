/*
 * Encrypts and decrypts UTF-8 text with AES through the BouncyCastle provider, passing ciphertext
 * around as Base64. Both directions build the same 16-byte key from sKey with getKey and use the
 * same transformation, so text from encrypt goes back through decrypt. Each public method returns
 * null instead of throwing.
 */
package com.zalrivo.jawy.utils;

import com.zalrivo.aframework.utils.Convert;

import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESEncryptor {
    /**
     * Only the first 16 UTF-8 bytes of this value reach the cipher, since getKey truncates longer
     * keys and zero-pads shorter ones.
     */
    private static final String sKey = "YOUR_AES_KEY_HERE";

    /**
     * Takes Base64 text from encrypt. Any failure, such as bad Base64 or bad padding from a wrong
     * key, yields null, so callers must check the result.
     */
    public static String decrypt(String cipherStr) {
        try {
            // Registers the provider so the "BC" lookup below resolves. Once a provider of that
            // name is installed, addProvider returns -1 and adds nothing, so repeated calls do not
            // stack.
            Security.addProvider(new BouncyCastleProvider());
            SecretKeySpec key = getKey(sKey);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bCipher = cipher.doFinal(Convert.fromBase64String(cipherStr));
            // Reads the plaintext bytes back as UTF-8, mirroring the encoding in encrypt.
            return new String(bCipher, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    // Copies the key bytes into a zero-filled 16-byte array (truncating longer keys)
    private static SecretKeySpec getKey(String strKey) throws UnsupportedEncodingException {
        byte[] arrBTmp = new byte[16];
        Arrays.fill(arrBTmp, (byte) 0);
        // Multi-byte characters count as several bytes. A 20-byte key keeps bytes 0 to 15, and a
        // 10-byte key leaves bytes 10 to 15 as zero.
        byte[] arrTmp = strKey.getBytes("UTF-8");
        for (int i = 0; i < arrTmp.length && i < arrBTmp.length; i++) {
            arrBTmp[i] = arrTmp[i];
        }
        // A 16-byte key selects AES-128.
        return new SecretKeySpec(arrBTmp, "AES");
    }

    /**
     * Returns the Base64 ciphertext, or null after printing the stack trace on failure.
     */
    public static String encrypt(String org) {
        try {
            byte[] bKey = sKey.getBytes("utf-8");
            Security.addProvider(new BouncyCastleProvider());
            SecretKeySpec key = getKey(sKey);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0);
            AlgorithmParameterSpec ivspec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS7 padding rounds the length up to the next multiple of 16. A 5-byte input gives
            // 16 bytes, and a 16-byte input gives 32, because a full padding block is added.
            byte[] cipherText = cipher.doFinal(org.getBytes("utf-8"));
            System.out.println(Convert.bytes2HexString(cipherText));
            return Convert.toBase64String(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
