/* Stand-in for Unity LevelPlay's LevelPlayReward (the LevelPlay SDK is not served): handed to onAdRewarded; the app reads none of its members. */
package com.unity3d.mediation.rewarded;

public final class LevelPlayReward {
    LevelPlayReward() {
    }
}
