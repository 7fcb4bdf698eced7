/* Stand-in for Verve HyBid's DeviceInfo (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk;

public class DeviceInfo {
    private String advertisingId;
    private Boolean limitTracking;

    /** Keeps the advertising id reported for this device info. */
    public static void a(DeviceInfo info, String advertisingId, Boolean limitTracking) {
        info.advertisingId = advertisingId;
        info.limitTracking = limitTracking;
    }
}
