/* Stand-in for BidMachine's InstallReferrerHelper (the SDK is not served): only the members this app's code uses. */
package io.bidmachine;

import com.android.installreferrer.api.InstallReferrerClient;

public class InstallReferrerHelper {
    public InstallReferrerClient client;

    /** The install time the referrer service reports, ms; 0 when unknown. */
    public long getInstallTimeMs(InstallReferrerClient client) {
        try {
            return client.getInstallReferrer().getInstallBeginTimestampSeconds() * 1000L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
