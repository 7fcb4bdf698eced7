/*
 * Relays Google Mobile Ads banner events for one GamBannerAd. Load results go to the
 * InternalLoadListener given at construction, and impressions and clicks go to the ad's current
 * present listener. The load callbacks wrap themselves into runnables for the ad's background
 * hooks. From outside, the private onLoadSucceeded and onLoadFailed are reachable only through the
 * static dispatch methods.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dispatch.DispatchRunnable;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class BannerAdListener extends AdListener {

    @NonNull
    private final GamBannerAd ad;
    @NonNull
    private final InternalLoadListener loadListener;

    private BannerAdListener(@NonNull GamBannerAd ad, @NonNull InternalLoadListener loadListener) {
        this.ad = ad;
        this.loadListener = loadListener;
    }

    /**
     * The marker is ignored and may be null, as GamBannerAd passes it; it only sets this
     * constructor apart from the private one.
     */
    public BannerAdListener(GamBannerAd ad, InternalLoadListener loadListener, ConstructorMarkerB marker) {
        this(ad, loadListener);
    }

    public static void dispatchLoadFailed(BannerAdListener listener, LoadAdError error) {
        listener.onLoadFailed(error);
    }

    public static void dispatchLoadSucceeded(BannerAdListener listener) {
        listener.onLoadSucceeded();
    }

    @Override
    public void onAdImpression() {
        // The present listener is looked up on each event and may be null; the impression is then
        // dropped, not queued.
        GamBannerAd ad = this.ad;
        InternalAdPresentListener presentListener = ad.getAdPresentListener();
        if (presentListener != null) {
            presentListener.onAdShown();
        }
    }

    @Override
    public void onAdLoaded() {
        GamBannerAd ad = this.ad;
        GamBannerAd.runInBackgroundOnLoad(ad, new DispatchRunnable(this, 25));
    }

    private void onLoadSucceeded() {
        // The view is read when this runs, not when the SDK reported the load, and the ad gets the
        // load data before the load listener hears of it.
        InternalAdLoadData loadData = AdUtils.toBannerLoadData(GamBannerAd.getAdManagerView(ad));
        ad.onAdLoaded(loadData);
        loadListener.onAdLoaded(ad, loadData);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        GamBannerAd ad = this.ad;
        GamBannerAd.runInBackgroundOnLoadFailed(ad,
                new com.unity3d.services.ads.gmascar.managers.a_2(this, error, 25));
    }

    private void onLoadFailed(LoadAdError error) {
        loadListener.onAdLoadFailed(ad, AdUtils.toBMError(BMError.NoFill, error));
    }

    @Override
    public void onAdClicked() {
        GamBannerAd ad = this.ad;
        InternalAdPresentListener presentListener = ad.getAdPresentListener();
        if (presentListener != null) {
            presentListener.onAdClicked();
        }
    }

    /**
     * Closing and opening are not forwarded, since both bodies are empty.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
