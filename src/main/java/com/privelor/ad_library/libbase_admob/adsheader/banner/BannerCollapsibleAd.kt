/*
 * Manages a standard-size AdMob banner that can ask for a collapsible variant. When isCollapsible
 * is true, both loadAd and refreshAd attach an AdMobAdapter extras bundle holding one string pair;
 * otherwise they send a plain request. The init block wires the load listener (kind 1) and a
 * paid-event handler that converts micros and reports revenue. Unlike BannerAd, isReady ignores
 * expiry. refreshAd skips AdBase's loadAd and is throttled against adImpressionTime.
 */
package com.privelor.ad_library.libbase_admob.adsheader.banner

import adlistener.AdLoadListener2 as AdLoadListener
import app.ads2.AdNetworkRouter
import app.ads.AdLoaderListener
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.init.StringFogHolder

/**
 * 可折叠横幅广告管理类
 * 支持可折叠横幅广告的加载、显示和收益回调
 */
@Keep
class BannerCollapsibleAd(unitId: String, private val isCollapsible: Boolean, context: Context) : AdBase(),
    DefaultLifecycleObserver {
    
    val mAdView: AdView
    var isLoaded = false
    var adImpressionTime: Long = 0

    init {
        this.unitId = unitId
        platformName = AdSource.ADMOB
        adNetwork = platformName.toString()
        adFormat = AdFormat.BANNER_COLLAPSIBLE
        
        mAdView = AdView(context)
        mAdView.setAdUnitId(unitId)
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.setAdListener(AdLoaderListener(this, 1))
        mAdView.setOnPaidEventListener({
            // The same conversion as above applies, e.g. 1,200,000 micros gives a revenue of 1.2.
            revenue = it.valueMicros / 1000000.0
            AdNetworkRouter.reportAdImpression(this, revenue)
        })
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "$this created ")
    }

    override fun isReady(): Boolean {
        // Only isLoaded counts; expiry is not checked.
        return isLoaded
    }

    override fun loadAd(context: Context, adLoadListener: AdLoadListener?) {
        super.loadAd(context, adLoadListener)
        val fog = StringFogHolder.impl
        val builder = AdRequest.Builder()
        
        // The extras bundle is attached only for collapsible instances, and its key and value come
        // from StringFogHolder.
        if (isCollapsible) {
            val extras = Bundle()
            extras.putString(
                fog.decrypt(byteArrayOf(), byteArrayOf()),
                fog.decrypt(byteArrayOf(), byteArrayOf())
            )
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        
        mAdView.loadAd(builder.build())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        mAdView.destroy()
    }

    fun refreshAd() {
        val now = System.currentTimeMillis()

        // 控制广告刷新频率，防止过于频繁请求
        if (now - adImpressionTime < 3_000) {
            // adImpressionTime is not written in this class, and while it stays 0 this check never
            // blocks. With adImpressionTime at 10,000 ms, a call at 12,500 returns here, while a
            // call at 13,000 reloads.
            return
        }

        // Builds the request the same way loadAd does, but super.loadAd is not run on a refresh,
        // so AdBase receives no listener.
        val builder = AdRequest.Builder()
        
        if (isCollapsible) {
            val extras = Bundle()
            extras.putString(
                StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
            )
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        
        mAdView.loadAd(builder.build())
    }

    fun setOnAdShowListener(listener: AdShowListener) {
        this.adShowListener = listener
    }
}
