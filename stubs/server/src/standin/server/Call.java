package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** One request as a handler sees it: its params, the caller's user field, this server's base URL, the store. */
public class Call {

    /** Thrown by a handler to answer code 1 with this message and a null result. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** The app's AES key (utils.AESEncryptor): its UTF-8 bytes cut or zero-padded to 16. */
    private static final byte[] KEY = Arrays.copyOf("YOUR_AES_KEY_HERE".getBytes(StandardCharsets.UTF_8), 16);

    public final JSONObject params;
    public final String user;
    /** http://<host the request came to>/ */
    public final String baseUrl;
    public final Store store;
    /** Message sent with a successful answer. */
    public String message = "成功";

    Call(JSONObject params, String user, String baseUrl, Store store) {
        this.params = params;
        this.user = user;
        this.baseUrl = baseUrl;
        this.store = store;
    }

    public String str(String key) {
        return params.getString(key);
    }

    public int num(String key) {
        Integer value = params.getInteger(key);
        return value == null ? 0 : value;
    }

    /** The input field as the app encrypts passwords, decrypted. */
    public String password(String key) {
        String plain = decrypt(str(key), false);
        if (plain == null) {
            throw new Fail("密码格式错误");
        }
        return plain;
    }

    /** AES-128 (ECB, or CBC with a zero IV), PKCS5/7 padding, Base64 text; null when it is not such a text. */
    public static String decrypt(String base64, boolean cbc) {
        try {
            Cipher cipher = Cipher.getInstance(cbc ? "AES/CBC/PKCS5Padding" : "AES/ECB/PKCS5Padding");
            if (cbc) {
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
