/*
 * Relays banner callbacks from the Google Mobile Ads SDK to a GamBannerAd wrapper and a load
 * listener. Load success and failure are not handled on the callback thread. Each is passed to
 * GamBannerAd's static post methods, which run it through the wrapper's onBackground, and only
 * then is load data read from the banner view. Click and impression events go straight to the
 * present listener when one is set. Open and close events are ignored.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class BannerAdListener extends AdListener {

    /**
     * The banner wrapper this listener serves. Despite its name, it receives the load data first
     * and supplies both the view and the present listener.
     */
    @NonNull
    private final GamBannerAd loadListener;
    /**
     * Learns the load outcome after the wrapper. It is the only target told of a failure.
     */
    @NonNull
    private final InternalLoadListener loadListener2;

    private BannerAdListener(
            @NonNull GamBannerAd loadListener,
            @NonNull InternalLoadListener loadListener2) {
        this.loadListener = loadListener;
        this.loadListener2 = loadListener2;
    }

    /**
     * The tag argument is unused and callers pass null. It only selects this public constructor
     * over the private one.
     */
    public BannerAdListener(GamBannerAd loadListener, InternalLoadListener loadListener2, BannerSyntheticTag tag) {
        this(loadListener, loadListener2);
    }

    @Override
    public void onAdLoaded() {
        // Deferred through onBackground so the reflection-based extraction, which is marked for a
        // worker thread, does not run on the calling thread.
        GamBannerAd.postLoadSuccess(loadListener, () -> notifyLoaded());
    }

    private void notifyLoaded() {
            // The view is read when the task runs, so if destroyAd cleared it first the helper
            // gets null and the load data is null. The wrapper is updated before the load listener
            // is told.
            InternalAdLoadData loadData = GamAdHelper.extractBannerLoadData(GamBannerAd.getAdManagerView(loadListener));
            loadListener.onAdLoaded(loadData);
            loadListener2.onAdLoaded(loadListener, loadData);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        GamBannerAd.postLoadFailure(loadListener, () -> notifyLoadFailed(loadAdError));
    }

    private void notifyLoadFailed(LoadAdError loadAdError) {
        // Every load failure is reported as NoFill, carrying the SDK's error code and message.
        BMError bmError = GamAdHelper.toBMError(BMError.NoFill, loadAdError);
        loadListener2.onAdLoadFailed(loadListener, bmError);
    }

    @Override
    public void onAdClicked() {
        // A click that arrives while no present listener is set is dropped.
        InternalAdPresentListener bannerAdListener = loadListener.getAdPresentListener();
        if (bannerAdListener != null) {
            bannerAdListener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        InternalAdPresentListener bannerAdListener = loadListener.getAdPresentListener();
        if (bannerAdListener != null) {
            bannerAdListener.onAdShown();
        }
    }

    @Override
    public void onAdOpened() {
        // Not needed
    }

    @Override
    public void onAdClosed() {
        // Not needed
    }
}
