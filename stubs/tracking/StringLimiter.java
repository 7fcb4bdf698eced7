/* Stand-in for ThinkingData's byte-length limiter: cuts a string's UTF-8 bytes to the 16384 the crash reason may hold. */
package tracking;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class StringLimiter {
    public static byte[] limitBytes(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        return bytes.length > 16384 ? Arrays.copyOf(bytes, 16384) : bytes;
    }
}
