/* Stand-in for BidMachine's internal repackaged media3 DeviceInfo (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.DeviceInfo. */
public final class DeviceInfo {
    public final androidx.media3.common.DeviceInfo media3;

    public DeviceInfo(androidx.media3.common.DeviceInfo media3) {
        this.media3 = media3;
    }
}
