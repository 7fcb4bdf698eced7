/* Stand-in for the OT pub-sub analytics SDK's in-memory cloud config cache. */
package config;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigCache {
    public static final ConfigCache instance = new ConfigCache();

    private final ConcurrentHashMap<String, CloudConfig> configs = new ConcurrentHashMap<>();

    public CloudConfig find(String appId) {
        return configs.get(appId);
    }
}
