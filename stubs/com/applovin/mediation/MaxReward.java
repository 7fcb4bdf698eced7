/* Stand-in for AppLovin MAX's MaxReward (the AppLovin MAX SDK is not served): the app only receives it. */
package com.applovin.mediation;

public final class MaxReward {
}
