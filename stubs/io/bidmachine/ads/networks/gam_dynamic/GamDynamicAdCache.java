/* Stand-in for BidMachine's internal GAM dynamic ad cache GamDynamicAdCache (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

/** Holds loaded ads up to cacheSize; the stand-in has no waterfall, so loadNextAdUnit has nothing to load. */
public class GamDynamicAdCache {

    /** Told when an ad unit loaded. */
    public interface Listener {
        void onAdLoaded();
    }

    /** Keeps the idle ads, cheapest pushed out first once the cache is full. */
    public static class GamAdManager {

        private final List<InternalAd> idleAds = new ArrayList<>();

        public synchronized void unReserveAd(InternalAd internalAd) {
            if (!idleAds.contains(internalAd)) {
                idleAds.add(internalAd);
            }
        }

        /** Stores the ad; when more than cacheSize are idle, returns the one pushed out (the oldest: the stand-in knows no prices). */
        public synchronized InternalAd storeOrSwapCheapestIdleAd(InternalAd internalAd, int cacheSize) {
            idleAds.add(internalAd);
            if (idleAds.size() > cacheSize) {
                return idleAds.remove(0);
            }
            return null;
        }

        public synchronized void remove(InternalAd internalAd) {
            idleAds.remove(internalAd);
        }
    }

    public final GamAdManager gamAdManager = new GamAdManager();
    public int cacheSize = 1;
    public Listener listener = () -> { };

    public void removeAdFromCaches(InternalAd internalAd) {
        gamAdManager.remove(internalAd);
    }

    public void trackEvent(TrackEventType eventType, InternalAd internalAd) {
    }

    public void trackEvent(TrackEventType eventType, Waterfall.Configuration.AdUnit adUnit, InternalAd internalAd, BMError error) {
    }

    public void addAdUnitResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status,
                                InternalAdLoadData loadData, BMError error) {
    }

    public void loadNextAdUnit(Long delayMs) {
    }

    public Long getSleepTimeAfterMs(Waterfall.Configuration.AdUnit adUnit) {
        return null;
    }

    public static Object createFirstLazyValue(GamDynamicAdCache owner) {
        return null;
    }

    public static Object createSecondLazyValue(GamDynamicAdCache owner) {
        return null;
    }

    public static Object createThirdLazyValue(GamDynamicAdCache owner) {
        return null;
    }

    public static Object createFallbackLazyValue(GamDynamicAdCache owner) {
        return null;
    }
}
