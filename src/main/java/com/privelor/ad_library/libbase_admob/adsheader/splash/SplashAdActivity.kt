/*
 * Shows a splash ad handed over through static fields: a caller stores the ad in pendingAd and
 * starts this activity, then onCreate sets the splash layout and asks that ad to show itself here.
 */
package com.privelor.ad_library.libbase_admob.adsheader.splash

import android.app.Activity
import android.os.Bundle

import com.privelor.launcherhsdprosdio.R
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener

import callback.ClearActionCallback

class SplashAdActivity: Activity() {
    companion object {
        @JvmField
        var pendingAd: AdBase? = null

        @JvmField
        var pendingListener: AdShowListener? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ads_activity_splash_ad)
        // With pendingAd null the activity only shows the layout.
        pendingAd?.showAd(this, ClearActionCallback(this, 7))
    }
}
