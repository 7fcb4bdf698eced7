/*
 * MyNativeAd loads an AdMob native ad and binds it into views. The constructor builds one AdLoader
 * whose callbacks receive this instance. loadAd sends a request, and the result arrives later
 * through the companion's onNativeAdLoaded, which stores it in mNativeAd and attaches a paid-event
 * listener. isReady, fillAd, fillAdSmall and adView act only once mNativeAd is set. retryLoad
 * keeps at most one pending RetryTask, and onDestroy cancels it and releases the ad.
 */
package com.privelor.ad_library.libbase_admob.adsheader.native_

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.init.StringFogHolder

import com.privelor.launcherhsdprosdio.R
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import app.ads.AdLoaderListener
import app.ads2.AdNetworkRouter
import adlistener.AdLoadListener2
import lifecycle.RetryTask
import adcallbacks.NativeAdCallbacks

import java.util.Timer

@Keep
class MyNativeAd(unitId: String, context: Context) : AdBase(), DefaultLifecycleObserver {

    /**
     * Built once in init and reused by every loadAd call, so repeated loads share the same
     * callbacks.
     */
    @JvmField
    var mAdLoader: AdLoader? = null
    /**
     * Holds the single pending retry, or null when none is scheduled.
     */
    private var mTimerRetry: Timer? = null
    /**
     * Set by onNativeAdLoaded and cleared in onDestroy; whether it is null is what isReady
     * reports.
     */
    @JvmField
    var mNativeAd: NativeAd? = null

    init {
        this.unitId = unitId
        this.platformName = AdSource.ADMOB
        this.adNetwork = AdSource.ADMOB.toString()
        this.adFormat = AdFormat.NATIVE
        // Loaded ads go to NativeAdCallbacks and load events go to AdLoaderListener, both bound to
        // this instance.
        this.mAdLoader = AdLoader.Builder(context, unitId)
            .forNativeAd(NativeAdCallbacks(this))
            .withAdListener(AdLoaderListener(this, 2))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build()
            )
            .build()
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this created")
    }

    /**
     * Nulling after cancel makes repeated calls harmless and lets retryLoad create a fresh Timer.
     */
    private fun cancelRetryTimer() {
        mTimerRetry?.cancel()
        mTimerRetry = null
    }

    /**
     * Cancelling first means only the latest call fires: retryLoad(1000) followed at once by
     * retryLoad(5000) runs the task once, about 5 s later. A new Timer is needed because a
     * cancelled java.util.Timer cannot schedule again.
     */
    fun retryLoad(delay: Long) {
        cancelRetryTimer()
        mTimerRetry = Timer()
        mTimerRetry!!.schedule(RetryTask(this, 8), delay)
    }

    override fun isReady(): Boolean {
        return mNativeAd != null
    }

    /**
     * The base-class step runs before the request goes out; the outcome comes back asynchronously
     * through the loader's callbacks, not as a return value.
     */
    override fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        super.loadAd(context, adLoadListener)
        mAdLoader?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Does nothing until an ad has loaded. A layoutId of 0 falls back to the default native
     * layout.
     */
    fun fillAd(container: ViewGroup, @LayoutRes layoutId: Int = R.layout.native_ad_layout) {
        if (mNativeAd != null) {
            // If the system-service lookup gives null, LayoutInflater.from supplies the inflater
            // instead.
            val inflater =
                container.context.getSystemService(
                    StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
                ) as LayoutInflater? ?: LayoutInflater.from(container.context)
            // Passing container as the root attaches the inflated layout to it and returns the
            // container, so ad_view is searched inside it.
            val viewGroup = inflater.inflate(if (layoutId == 0) R.layout.native_ad_layout else layoutId, container)
            val adView = viewGroup.findViewById<NativeAdView>(R.id.ad_view)
            //set view cho adView
            val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
            icon.setImageDrawable(mNativeAd!!.icon?.drawable)

            val headline = adView.findViewById<TextView>(R.id.ad_headline)
            headline.text = mNativeAd!!.headline
            adView.headlineView = headline

            val rating = adView.findViewById<RatingBar>(R.id.ad_stars)
            // A missing star rating shows as 0 stars.
            rating.rating = mNativeAd!!.starRating?.toFloat() ?: 0f

            adView.mediaView = adView.findViewById(R.id.ad_media)

            // Looked up as nullable so a layout without a call-to-action view still binds; the
            // text is set only when the view exists.
            val callToAction: TextView? = adView.findViewById(R.id.ad_call_to_action)
            if (callToAction != null) {
                callToAction.text = mNativeAd?.callToAction
            }
            adView.callToActionView = callToAction

            // Called after every asset view is assigned so the SDK registers the complete view
            // set.
            adView.setNativeAd(mNativeAd!!)
            container.removeAllViews()
            container.addView(adView)
        }
    }

    fun fillAdSmall(container: ViewGroup) {
        fillAd(container, R.layout.native_ad_small)
    }

    /**
     * Builds a detached view each time it is read (null inflate root) using the base context,
     * which must be non-null. Unlike fillAd, the call-to-action view is required here.
     */
    val adView: View?
        get() {
            return if (mNativeAd != null) {
                val inflater = context!!.getSystemService(
                    StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
                ) as LayoutInflater? ?: LayoutInflater.from(context!!)
                val viewGroup = inflater.inflate(R.layout.native_ad_layout, null)
                val adView = viewGroup.findViewById<NativeAdView>(R.id.ad_view)
                //set view cho adView
                val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
                icon.setImageDrawable(mNativeAd!!.icon?.drawable)
                val headline = adView.findViewById<TextView>(R.id.ad_headline)
                headline.text = mNativeAd!!.headline
                adView.headlineView = headline
                val rating = adView.findViewById<RatingBar>(R.id.ad_stars)
                rating.rating = mNativeAd!!.starRating?.toFloat() ?: 0f
                adView.mediaView = adView.findViewById(R.id.ad_media)
                val callToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
                callToAction.text = mNativeAd?.callToAction
                adView.callToActionView = callToAction
                adView.setNativeAd(mNativeAd!!)
                viewGroup
            } else {
                null
            }
        }

    val nativeAd: NativeAd?
        get() = mNativeAd

    /**
     * Cancelling the timer stops a queued retry from firing after destroy; nulling the ad makes
     * isReady return false.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelRetryTimer()
        mNativeAd?.destroy()
        mNativeAd = null
    }

    companion object {
        @JvmStatic
        fun onNativeAdLoaded(adBase: MyNativeAd, nativeAd: NativeAd) {
            adBase.apply {
                mNativeAd = nativeAd
                mNativeAd?.setOnPaidEventListener(NativeAdCallbacks(adBase))
            }
        }

        @JvmStatic
        fun onPaidEvent(adBase: MyNativeAd, adValue: AdValue) {
            adBase.apply {
                // valueMicros is in millionths of the currency unit, so 2500 micros becomes
                // 0.0025.
                this.revenue = adValue.valueMicros / 1000000.0
                AdNetworkRouter.reportAdImpression(this, this.revenue)
            }
        }
    }
}
