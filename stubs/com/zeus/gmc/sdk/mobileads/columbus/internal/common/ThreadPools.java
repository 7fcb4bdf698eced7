/* Stand-in for the Zeus (mobileads columbus) SDK's ThreadPools (the SDK is not served): only the members this app's code uses. */
package com.zeus.gmc.sdk.mobileads.columbus.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    /** Runs network calls. */
    public static final ExecutorService networkExecutor = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
