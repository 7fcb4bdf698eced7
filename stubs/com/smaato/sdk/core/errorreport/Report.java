/* Stand-in for Smaato's error Report (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.remoteconfig.publisher.Param;

public final class Report {
    private Report() {
    }

    /** The param's name. */
    public static Object a(Param param) {
        return param.getName();
    }

    /** Whether the param has a non-empty name. */
    public static boolean b(Param param) {
        String name = param.getName();
        return name != null && !name.isEmpty();
    }
}
