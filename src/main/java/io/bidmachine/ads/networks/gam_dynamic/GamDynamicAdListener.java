/*
 * Relays an ad's lifecycle callbacks to its owning cache: a destroyed ad is either dropped from
 * the caches or released in the ad manager, while expiry, display and paid events become tracking
 * events, and a shown ad leaves the caches first.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.TrackEventType;

public final class GamDynamicAdListener implements InternalAdListener {

    final GamDynamicAdCache owner;

    public GamDynamicAdListener(GamDynamicAdCache gamDynamicAdCache) {
        owner = gamDynamicAdCache;
    }

    @Override
    public void onAdDestroyed(@NonNull InternalAd internalAd, boolean useDelayedDestroy) {
        // A delayed destroy removes the ad from the caches; an immediate one only releases its
        // reservation.
        if (useDelayedDestroy) {
            owner.removeAdFromCaches(internalAd);
        } else {
            owner.gamAdManager.unReserveAd(internalAd);
        }
    }

    @Override
    public void onAdExpired(@NonNull InternalAd internalAd) {
        owner.trackEvent(TrackEventType.AdUnitExpired, internalAd);
    }

    @Override
    public void onAdShown(@NonNull InternalAd internalAd) {
        owner.removeAdFromCaches(internalAd);
        owner.trackEvent(TrackEventType.AdUnitShown, internalAd);
    }

    @Override
    public void onPaidEvent(@NonNull InternalAd internalAd) {
        owner.trackEvent(TrackEventType.AdUnitPaidEvent, internalAd);
    }
}
