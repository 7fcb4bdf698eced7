/* Stand-in for Google Mobile Ads' AdMobAdapter (play-services-ads is not served): the app only uses its class literal as the key of network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
