/* Stand-in for the Zeus (mobileads columbus) SDK's Servers (the SDK is not served): only the members this app's code uses.
   The SDK's domain list is not known here, so it is empty. */
package com.zeus.gmc.sdk.mobileads.columbus.remote.module;

import java.util.Collections;
import java.util.List;

public final class Servers {
    private Servers() {
    }

    public static List<String> getDomainList() {
        return Collections.emptyList();
    }
}
