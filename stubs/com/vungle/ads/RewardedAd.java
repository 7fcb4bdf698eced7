/* Stand-in for Vungle's RewardedAd (the Vungle SDK is not served): only the members this app calls (none beyond the type). */
package com.vungle.ads;

public class RewardedAd {
}
