package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

/**
 * Marker type that tells the public constructor of the interstitial paid event
 * listener apart from its private one.
 */
public abstract class InterstitialSyntheticTag {
}
