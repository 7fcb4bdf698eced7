package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

/**
 * Marker type that selects the public constructor of the interstitial paid event listener.
 */
public abstract class ConstructorMarkerG {
}
