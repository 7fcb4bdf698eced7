package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

/**
 * Used only as a constructor parameter type. The callers shown pass null.
 */
public abstract class BannerConstructorToken {
}
