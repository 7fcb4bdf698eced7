package kotlin.sequences;

import java.util.HashMap;
import java.util.Map;

/** The app's analytics parameter builder (kept under its shrunk name): f(value, name, key, keyValue) gives {key: keyValue}. */
public final class a_2 {
    private a_2() {
    }

    public static Map<String, Object> f(String value, String name, String key, String keyValue) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, keyValue);
        return params;
    }
}
