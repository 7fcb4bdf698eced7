/* Stand-in for BidMachine's AdsFormat (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Interstitial,
    Rewarded
}
