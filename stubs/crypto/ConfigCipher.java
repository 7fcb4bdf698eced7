package crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the OT pub-sub analytics SDK's cipher for the stored "loc_config" value: AES with
 * the given key string, Base64 text in and out. The SDK's own key is not known; this stand-in
 * uses a fixed 16-character key of its own.
 */
public final class ConfigCipher {
    public static String key = "otpubsubloccfg16";

    private ConfigCipher() {
    }

    public static String encrypt(String content, String key) {
        return Base64Util.encode(CryptoUtils.encrypt(content.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String content, String key) {
        byte[] plain = CryptoUtils.decrypt(Base64Util.decode(content), key.getBytes(StandardCharsets.UTF_8));
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
    }
}
