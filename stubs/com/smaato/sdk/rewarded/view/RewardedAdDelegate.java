/* Stand-in for Smaato's RewardedAdDelegate (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
    /** The deferred step run for this delegate; nothing is pending in the stand-in. */
    public static void n(RewardedAdDelegate delegate) {
    }
}
