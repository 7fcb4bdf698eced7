/* Stand-in for the OT pub-sub analytics SDK's cloud config updater: this stand-in asks no server. */
package config;

import java.util.List;

public final class AppConfigUpdater {
    private AppConfigUpdater() {
    }

    public static boolean needsRefresh(String appId) {
        return false;
    }

    public static void request(List<String> appIds) {
    }
}
