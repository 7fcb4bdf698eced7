package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

/**
 * Marker type that selects the public constructors of the rewarded listeners.
 */
public abstract class ConstructorMarkerK {
}
