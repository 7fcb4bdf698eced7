/* Stand-in for BidMachine's internal GAM dynamic ad-unit value factories (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;

/** Values read lazily from a network ad unit; the stand-in's ad units carry none. */
public final class DynamicAdUnitValues {

    private DynamicAdUnitValues() {
    }

    public static Object valueForAdUnit(NetworkAdUnit networkAdUnit) {
        return null;
    }

    public static Object settingForAdUnit(NetworkAdUnit networkAdUnit) {
        return null;
    }

    public static Object extraForAdUnit(NetworkAdUnit networkAdUnit) {
        return null;
    }
}
