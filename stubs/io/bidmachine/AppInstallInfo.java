/* Stand-in for BidMachine's AppInstallInfo (the SDK is not served): only the members this app's code uses. */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicLong;

public final class AppInstallInfo {
    /** The app's install time, ms; 0 until known. */
    public static final AtomicLong INSTALL_TIME_MS = new AtomicLong(0L);

    private AppInstallInfo() {
    }
}
