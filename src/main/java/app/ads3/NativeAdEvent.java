/*
 * Holds a native ad and its ad info so that a later run() can pass both to one of two static
 * LevelPlayNativeAd calls, chosen by kind: 0 selects one, and any other value selects the other.
 */
package app.ads3;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdEvent implements Runnable {
    public final int kind;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    public NativeAdEvent(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo, int kind) {
        this.ad = levelPlayNativeAd;
        this.info = adInfo;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LevelPlayNativeAd.d(ad, info);
                return;
            default:
                LevelPlayNativeAd.f(ad, info);
                return;
        }
    }
}
