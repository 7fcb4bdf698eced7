/* Stand-in for ThinkingData's Base64Coder (the ThinkingData SDK is not served): only the members this app calls. */
package cn.thinkingdata.core.utils;

import java.util.Base64;

public final class Base64Coder {
    private Base64Coder() {
    }

    /** Standard Base64 (with padding) of the bytes. */
    public static char[] encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data).toCharArray();
    }

    /** The bytes of standard Base64 (with padding) text. */
    public static byte[] decode(String s) {
        return Base64.getDecoder().decode(s);
    }
}
