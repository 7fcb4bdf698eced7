package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

/**
 * Marker type that tells the public constructors of the rewarded listeners
 * apart from their private ones.
 */
public abstract class RewardedSyntheticTag {
}
