/* Stand-in for BidMachine's internal marker type of GamBannerCallbackAdapter's accessor constructor (the SDK is not served). */
package io.bidmachine.ads.networks.gam;

public abstract class BannerCallbackAccessor {
}
