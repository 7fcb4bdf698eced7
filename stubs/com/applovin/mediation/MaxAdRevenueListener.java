/* Stand-in for AppLovin MAX's MaxAdRevenueListener (the AppLovin MAX SDK is not served): only the members this app overrides. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
