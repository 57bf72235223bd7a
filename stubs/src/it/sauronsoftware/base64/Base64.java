package it.sauronsoftware.base64;

/**
 * Stand-in for Base64 of the sauronsoftware javabase64 library: standard alphabet, one line with
 * no wrapping, through Android's own coder.
 */
public class Base64 {

    public static byte[] encode(byte[] bytes) {
        return android.util.Base64.encode(bytes, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] bytes) {
        return android.util.Base64.decode(bytes, android.util.Base64.DEFAULT);
    }
}
