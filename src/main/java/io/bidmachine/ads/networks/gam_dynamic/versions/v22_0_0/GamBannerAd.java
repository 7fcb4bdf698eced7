/*
 * Loads and holds one Google Ad Manager banner view for the internal banner contract. loadAd
 * builds the view, attaches a BannerAdListener and a BannerPaidEventListener that point back at
 * this object, and starts the request. Those listeners later read the view through
 * getAdManagerView and schedule their work through the runInBackground methods. destroyAd releases
 * the view, after which getAdView returns null.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalBannerAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;

public final class GamBannerAd extends InternalBannerAd {

    @NonNull
    private final AdSize adSize;
    @Nullable
    private AdManagerAdView adView;

    public GamBannerAd(
            @NonNull NetworkParams networkParams,
            @NonNull TaskExecutor taskExecutor,
            @NonNull AdsFormat adsFormat,
            @NonNull Waterfall.Configuration.AdUnit adUnit,
            @NonNull InternalAdListener adListener,
            @NonNull AdSize adSize) {
        super(networkParams, taskExecutor, adsFormat, adUnit, adListener);
        this.adSize = adSize;
    }

    /**
     * All three runInBackground methods forward to the inherited onBackground alike; their names
     * only separate load, failure and paid-event callers.
     */
    public static void runInBackgroundOnLoad(GamBannerAd bannerAd, Runnable runnable) {
        bannerAd.onBackground(runnable);
    }

    public static void runInBackgroundOnLoadFailed(GamBannerAd bannerAd, Runnable runnable) {
        bannerAd.onBackground(runnable);
    }

    public static void runInBackgroundOnPaidEvent(GamBannerAd bannerAd, Runnable runnable) {
        bannerAd.onBackground(runnable);
    }

    @SuppressLint("MissingPermission")
    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Each call makes a fresh view and replaces the field, so adView always refers to the
        // latest request.
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        this.adView = adManagerAdView;
        adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adManagerAdView.setAdUnitId(getAdUnitId());
        // Listeners, size and unit id are all set before loadAd so they apply to this request; the
        // marker arguments are null.
        adManagerAdView.setAdListener(new BannerAdListener(this, loadListener, null));
        adManagerAdView.setOnPaidEventListener(new BannerPaidEventListener(this, null));
        adManagerAdView.setAdSize(adSize);
        adManagerAdView.loadAd(AdUtils.buildAdRequest(getAdUnit()));
    }

    @UiThread
    @Override
    public void destroyAd() {
        if (adView != null) {
            // The paid listener is detached before destroy, and nulling the field makes a second
            // destroyAd do nothing.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Nullable
    @Override
    public View getAdView() {
        return adView;
    }

    public static AdManagerAdView getAdManagerView(GamBannerAd bannerAd) {
        return bannerAd.adView;
    }
}
