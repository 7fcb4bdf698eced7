/*
 * Loads a banner into an ad view that this adapter creates, and exposes that view for display.
 * loadAd attaches a BannerAdListener for load, click and impression events and a
 * BannerPaidEventListener for revenue before it starts the request. destroyAd detaches the revenue
 * listener and releases the view. The static helpers let those listeners read the private view and
 * route their work through onBackground.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.AdUtils;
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

public final class BannerAdAdapter extends InternalBannerAd {

    /**
     * Fixed at construction and applied to every view that loadAd creates.
     */
    @NonNull
    private final AdSize adSize;

    /**
     * Set by loadAd and cleared by destroyAd, so getAdView returns null before a load and after
     * destroy.
     */
    @Nullable
    private AdManagerAdView adView;

    public BannerAdAdapter(@NonNull NetworkParams params,
                           @NonNull TaskExecutor taskExecutor,
                           @NonNull AdsFormat adsFormat,
                           @NonNull Waterfall.Configuration.AdUnit adUnit,
                           @NonNull InternalAdListener adListener,
                           @NonNull AdSize adSize) {
        super(params, taskExecutor, adsFormat, adUnit, adListener);
        this.adSize = adSize;
    }

    /**
     * Like the other runInBackground helpers, only forwards the runnable to onBackground.
     */
    public static void runInBackgroundOnLoad(BannerAdAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    /**
     * Lets BannerAdListener read the private view to build load data.
     */
    public static AdManagerAdView getAdManagerAdView(BannerAdAdapter adapter) {
        return adapter.adView;
    }

    public static void runInBackgroundOnLoadFailed(BannerAdAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    public static void runInBackgroundOnPaidEvent(BannerAdAdapter adapter, Runnable runnable) {
        adapter.onBackground(runnable);
    }

    @Nullable
    @Override
    public View getAdView() {
        return adView;
    }

    @UiThread
    @Override
    public void destroyAd() {
        // The paid listener is cleared before destroy so late revenue events skip this adapter.
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @SuppressLint("MissingPermission")
    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Unit id, listeners and size are all set before the final loadAd call, which starts the
        // request.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        // The null argument only fills the token parameter of the public constructor.
        adView.setAdListener(new BannerAdListener(this, loadListener, null));
        adView.setOnPaidEventListener(new BannerPaidEventListener(this, null));
        adView.setAdSize(adSize);
        adView.loadAd(AdUtils.buildAdRequest(getAdUnit()));
    }

}
