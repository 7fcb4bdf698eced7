/* Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not served): only the members this app calls (none). */
package com.google.android.gms.ads.rewarded;

/** The reward a user earned by watching a rewarded ad. */
public interface RewardItem {
}
