/* Stand-in for Adjust's Util (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

import java.util.Map;

public final class Util {
    private Util() {
    }

    /** True when a push payload is Adjust's uninstall-detection ping ("adjust_purpose" = "uninstall detection"). */
    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && "uninstall detection".equals(payload.get("adjust_purpose"));
    }
}
