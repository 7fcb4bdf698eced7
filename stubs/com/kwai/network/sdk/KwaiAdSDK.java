/* Stand-in for Kwai's KwaiAdSDK (the Kwai ad SDK is not served): only the members this app calls. */
package com.kwai.network.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KwaiAdSDK {
    /** Whether initialization has finished. */
    public static final AtomicBoolean sHasInit = new AtomicBoolean(false);

    private KwaiAdSDK() {
    }
}
