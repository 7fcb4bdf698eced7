/*
 * Handles each ad unit's load result and keeps the waterfall moving: both outcomes are tracked and
 * recorded as unit results, then the next ad unit is requested.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class GamDynamicLoadListener implements InternalLoadListener {

    final GamDynamicAdCache owner;

    public GamDynamicLoadListener(GamDynamicAdCache gamDynamicAdCache) {
        owner = gamDynamicAdCache;
    }

    @Override
    public void onAdLoadFailed(@NonNull InternalAd internalAd, @NonNull BMError bMError) {
        Waterfall.Configuration.AdUnit adUnit = internalAd.getAdUnit();
        owner.trackEvent(TrackEventType.AdUnitLoadFinish, adUnit, internalAd, bMError);
        owner.trackEvent(TrackEventType.AdUnitLoss, internalAd);
        // A failed unit is recorded as an error and its ad destroyed, and the next unit is delayed
        // by that unit's sleep time.
        owner.addAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, null, bMError);
        internalAd.destroy();
        GamDynamicAdCache gamDynamicCache = owner;
        gamDynamicCache.loadNextAdUnit(gamDynamicCache.getSleepTimeAfterMs(adUnit));
    }

    @Override
    public void onAdLoaded(@NonNull InternalAd internalAd, @Nullable InternalAdLoadData internalAdLoadData) {
        owner.trackEvent(TrackEventType.AdUnitLoadFinish, internalAd);
        owner.trackEvent(TrackEventType.AdUnitWin, internalAd);
        owner.addAdUnitResult(internalAd.getAdUnit(), Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, internalAdLoadData, null);
        // The new ad is stored within cacheSize; a non-null return is an idle ad pushed out, which
        // is reported as dequeued and destroyed.
        InternalAd savedCheapestIdleAd = owner.gamAdManager.storeOrSwapCheapestIdleAd(internalAd, owner.cacheSize);
        if (savedCheapestIdleAd != null) {
            owner.trackEvent(TrackEventType.AdUnitCheapestDequeued, savedCheapestIdleAd);
            savedCheapestIdleAd.destroy();
        }
        owner.listener.onAdLoaded();
        // After a win, the next unit is requested with null instead of a sleep time.
        owner.loadNextAdUnit(null);
    }
}
