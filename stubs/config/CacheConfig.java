/* Stand-in for the Zeus (mobileads columbus) SDK's host-routing cache settings, under the name its code uses (the SDK is not served). */
package config;

import java.util.List;

public class CacheConfig {
    public boolean enabled;
    public List<String> domains;
    public String[] keys;
}
