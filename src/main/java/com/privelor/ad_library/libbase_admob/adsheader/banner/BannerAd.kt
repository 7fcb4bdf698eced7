/*
 * Wraps an AdMob AdView shown as a medium-rectangle banner and managed through AdBase. The init
 * block fixes the unit id, source and format, then wires the view's load listener
 * (AdLoaderListener with this instance and 0) and its paid-event handler. loadAd sends a plain
 * request. onDestroy releases the view when a lifecycle this object observes is destroyed.
 * isLoaded is never set in this class, so readiness depends on whoever does set it.
 */
package com.privelor.ad_library.libbase_admob.adsheader.banner

import adlistener.AdLoadListener2 as AdLoadListener
import app.ads2.AdNetworkRouter
import app.ads.AdLoaderListener
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.init.StringFogHolder

/**
 * 横幅广告（Banner）管理类
 * 处理横幅广告的加载、显示和收益回调
 */
@Keep
class BannerAd(unitId: String, context: Context) : AdBase(), DefaultLifecycleObserver {
    val mAdView: AdView
    var isLoaded = false

    init {
        this.unitId = unitId
        platformName = AdSource.ADMOB
        adNetwork = platformName.toString()
        adFormat = AdFormat.BANNER
        
        mAdView = AdView(context)
        mAdView.setAdUnitId(unitId)
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        mAdView.setAdListener(AdLoaderListener(this, 0))
        mAdView.setOnPaidEventListener({
            // valueMicros counts millionths of the currency unit, so 2,500 micros becomes 0.0025,
            // which is stored as revenue and reported together with this ad.
            revenue = it.valueMicros / 1000000.0
            AdNetworkRouter.reportAdImpression(this, revenue)
        })
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$this created ")
    }

    override fun isReady(): Boolean {
        // A loaded ad that AdBase.isExpired judges stale is not ready.
        return isLoaded && !isExpired()
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener?) {
        super.loadAd(context, adLoadListener)
        
        val request = AdRequest.Builder().build()
        mAdView.loadAd(request)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This runs only if the instance was added as an observer of a lifecycle. The view is
        // destroyed after the default handling.
        super<DefaultLifecycleObserver>.onDestroy(owner)
        mAdView.destroy()
    }

    fun setOnAdShowListener(listener: AdShowListener) {
        this.adShowListener = listener
    }
}
