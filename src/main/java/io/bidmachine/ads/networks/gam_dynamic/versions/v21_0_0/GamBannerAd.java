/*
 * Wraps an Ad Manager banner view through the load, show and destroy cycle of the base banner ad.
 * loadAd builds the view, attaches a BannerAdListener and a BannerPaidEventListener, then starts
 * the request. Those listeners post their work through the static post methods onto onBackground
 * and read the view through getAdManagerView. The view lives in one field that loadAd creates,
 * getAdView exposes and destroyAd clears.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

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
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;

public final class GamBannerAd extends InternalBannerAd {

    @NonNull
    private final AdSize adSize;
    /**
     * Null before loadAd and after destroyAd. Each loadAd call replaces it with a new view.
     */
    @Nullable
    private AdManagerAdView adManagerView;

    public GamBannerAd(
            @NonNull NetworkParams params,
            @NonNull TaskExecutor taskExecutor,
            @NonNull AdsFormat adsFormat,
            @NonNull AdUnit adUnit,
            @NonNull InternalAdListener adListener,
            @NonNull AdSize adSize) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
        this.adSize = adSize;
    }

    /**
     * All three post methods hand the runnable to the inherited onBackground, and they differ only
     * in name.
     */
    public static void postLoadSuccess(GamBannerAd bannerAd, Runnable runnable) {
        bannerAd.onBackground(runnable);
    }

    public static void postLoadFailure(GamBannerAd bannerAd, Runnable runnable) {
        bannerAd.onBackground(runnable);
    }

    public static void postPaidEvent(GamBannerAd bannerAd, Runnable runnable) {
        bannerAd.onBackground(runnable);
    }

    /**
     * Returns whatever the field holds when the posted task runs, which is null if destroyAd ran
     * first.
     */
    public static AdManagerAdView getAdManagerView(GamBannerAd bannerAd) {
        return bannerAd.adManagerView;
    }

    @Override
    @SuppressLint("MissingPermission")
    @UiThread
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        adManagerView = new AdManagerAdView(context);
        adManagerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adManagerView.setAdUnitId(getAdUnitId());
        // Both listeners are attached before loadAd starts the request, so they are in place for
        // its callbacks. The null tags select the public constructors.
        adManagerView.setAdListener(new BannerAdListener(this, loadListener, null));
        adManagerView.setOnPaidEventListener(new BannerPaidEventListener(this, null));
        adManagerView.setAdSize(adSize);
        adManagerView.loadAd(GamAdHelper.buildAdRequest(getAdUnit()));
    }

    @Nullable
    @Override
    public View getAdView() {
        return adManagerView;
    }

    @Override
    @UiThread
    public void destroyAd() {
        if (adManagerView != null) {
            // The paid listener is cleared before destroy so later paid events stop reaching the
            // wrapper. The field is then set to null, so getAdView and getAdManagerView return
            // null.
            adManagerView.setOnPaidEventListener(null);
            adManagerView.destroy();
            adManagerView = null;
        }
    }
}
