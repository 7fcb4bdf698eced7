/*
 * Bridges AdMob's native-ad load and paid events to MyNativeAd's static handlers for ad.
 */
package adcallbacks

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd

/** A native ad's load and paid-event callbacks, handed to [ad]. */
class NativeAdCallbacks(private val ad: MyNativeAd) : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        MyNativeAd.onNativeAdLoaded(ad, nativeAd)
        // The load listener hears of success only after MyNativeAd has taken the loaded ad.
        ad.adLoadListener?.onResult(true)
    }

    override fun onPaidEvent(adValue: AdValue) {
        MyNativeAd.onPaidEvent(ad, adValue)
    }
}
