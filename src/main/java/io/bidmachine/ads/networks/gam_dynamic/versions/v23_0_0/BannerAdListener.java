/*
 * Receives banner events from the SDK and forwards them. Load success and failure go to the load
 * listener through the adapter's onBackground helpers. Clicks and impressions go straight to the
 * adapter's current present listener. After a load, data is read from the adapter's view and
 * passed to the adapter first and then to the load listener. The static dispatch helpers run the
 * same notify steps directly, without the onBackground hop.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class BannerAdListener extends AdListener {

    /**
     * Despite its name this holds the adapter, which supplies the present listener, the view and
     * onBackground.
     */
    @NonNull
    private final BannerAdAdapter adPresentListener;
    @NonNull
    private final InternalLoadListener loadListener;

    private BannerAdListener(@NonNull BannerAdAdapter adPresentListener, @NonNull InternalLoadListener loadListener) {
        this.adPresentListener = adPresentListener;
        this.loadListener = loadListener;
    }

    /**
     * Ignores the token and delegates to the private constructor.
     */
    public BannerAdListener(BannerAdAdapter adapter, InternalLoadListener loadListener, BannerConstructorToken token) {
        this(adapter, loadListener);
    }

    public static void dispatchAdLoaded(BannerAdListener listener) {
        listener.notifyAdLoaded();
    }

    public static void dispatchAdLoadFailed(BannerAdListener listener, LoadAdError loadAdError) {
        listener.notifyAdLoadFailed(loadAdError);
    }

    @Override
    public void onAdClicked() {
        // The present listener is looked up on each event and may be null, in which case the click
        // is dropped.
        InternalAdPresentListener adPresentListener = this.adPresentListener.getAdPresentListener();
        if (adPresentListener != null) {
            adPresentListener.onAdClicked();
        }
    }

    /**
     * Close and open events are not forwarded.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        BannerAdAdapter.runInBackgroundOnLoadFailed(adPresentListener, new Runnable() {
            @Override
            public void run() {
                notifyAdLoadFailed(loadAdError);
            }
        });
    }

    @Override
    public void onAdImpression() {
        InternalAdPresentListener adPresentListener = this.adPresentListener.getAdPresentListener();
        if (adPresentListener != null) {
            adPresentListener.onAdShown();
        }
    }

    @Override
    public void onAdLoaded() {
        BannerAdAdapter.runInBackgroundOnLoad(adPresentListener, new Runnable() {
            @Override
            public void run() {
                notifyAdLoaded();
            }
        });
    }

    @Override
    public void onAdOpened() {
    }

    private void notifyAdLoadFailed(LoadAdError loadAdError) {
        // Every load failure is reported as NoFill, carrying the SDK's code and message.
        BMError loadAdBMError = AdUtils.toBMError(BMError.NoFill, loadAdError);
        loadListener.onAdLoadFailed(adPresentListener, loadAdBMError);
    }

    private void notifyAdLoaded() {
        // The view is read when this runs; if destroyAd has cleared it by then, toBannerLoadData
        // returns null.
        InternalAdLoadData loadData = AdUtils.toBannerLoadData(BannerAdAdapter.getAdManagerAdView(adPresentListener));
        // The adapter gets the data before the load listener, and both get the same possibly null
        // value.
        adPresentListener.onAdLoaded(loadData);
        loadListener.onAdLoaded(adPresentListener, loadData);
    }
}
