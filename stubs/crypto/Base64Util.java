package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the OT pub-sub analytics SDK's Base64 and key helper. The SDK's own local
 * storage key is not known; this stand-in uses a fixed 16-byte key of its own, so rows it
 * encrypts can be decrypted again, also after a restart.
 */
public final class Base64Util {
    private static byte[] key;

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /** Key for the locally stored records. */
    public static synchronized byte[] loadKey() {
        if (key == null) {
            try {
                key = MessageDigest.getInstance("MD5")
                        .digest(Base64Util.class.getName().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                key = new byte[16];
            }
        }
        return key;
    }

    public static byte[] getKey() {
        return loadKey();
    }

    public static String encodeKey(byte[] key) {
        return encode(key);
    }
}
