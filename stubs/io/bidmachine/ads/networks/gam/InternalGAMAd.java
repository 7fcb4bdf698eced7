/* Stand-in for BidMachine's internal GAM ad holder InternalGAMAd (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam;

public class InternalGAMAd {

    /** Body of the ad's posted task; the stand-in holds no ad to act on. */
    public static void d(InternalGAMAd ad) {
    }

    // Lazy value resolvers the GAM adapter calls, appended; the stand-in ad has none of these values.

    public static Object resolveAdResponse(InternalGAMAd ad) {
        return null;
    }

    public static Object resolveAdState(InternalGAMAd ad) {
        return null;
    }

    public static Object resolveAdInfo(InternalGAMAd ad) {
        return null;
    }

    public static Object resolveAdExtras(InternalGAMAd ad) {
        return null;
    }

    public static Object resolveAdValue(InternalGAMAd ad) {
        return null;
    }
}
