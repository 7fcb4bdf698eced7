/* Stand-in for BidMachine's InstallReferrerListenerAccessor constructor marker (the SDK is not served). */
package io.bidmachine;

public final class InstallReferrerListenerAccessor {
    private InstallReferrerListenerAccessor() {
    }
}
