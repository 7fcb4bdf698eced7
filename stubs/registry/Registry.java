/* Stand-in for an SDK's key registry (the SDK is not served): only the members this app calls. Registered keys start enabled. */
package registry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    public static final Map<String, Boolean> entries = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static void register(List<String> keys) {
        for (String key : keys) {
            entries.putIfAbsent(key, Boolean.TRUE);
        }
    }
}
