/* Stand-in for BidMachine's internal GAM loader value factories (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

/** Values read lazily from an ad or ad unit; the stand-in's carry none. */
public final class GAMLoader {

    private GAMLoader() {
    }

    public static Object valueForAd(InternalGAMAd ad) {
        return null;
    }

    public static Object valueForAdUnit(NetworkAdUnit networkAdUnit) {
        return null;
    }
}
