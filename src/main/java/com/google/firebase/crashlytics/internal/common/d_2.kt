package com.google.firebase.crashlytics.internal.common

import ads.interstitial.AdMobInterstitial
import ads.util.SdkHelpers
import ads.util2.AdsHelperUtils
import android.content.Intent
import android.view.View
import app.ads2.AdNetworkRouter
import app.init.StringFogHolder
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.privelor.launcherhsdprosdio.page.start.LanguageActivity
import com.privelor.launcherhsdprosdio.page.start.StartActivity
import java.util.Locale
import languages.LanguageAdapter

/**
 * This app's merged callbacks (in an SDK package), on [target]:
 * 17: LanguageActivity's language row click;
 * 22: AppLovin init done: marks MAX initialised, then runs the loads of the AdsHelperUtils [target];
 * 23: paid event of an AdMobInterstitial [target]: stores and reports its revenue.
 */
class d_2(@JvmField val target: Any?, @JvmField val kind: Int) : AppLovinSdk.SdkInitializationListener,
    OnPaidEventListener, LanguageAdapter.OnItemClickListener {

    override fun onSdkInitialized() {
        SdkHelpers.initState = 2
        (target as AdsHelperUtils).loadAdsForVariant()
    }

    override fun onPaidEvent(adValue: AdValue) {
        val ad = target as AdMobInterstitial
        ad.revenue = adValue.valueMicros / 1E6
        SPStaticUtils.put(StringFogHolder.instance.decrypt(byteArrayOf(), byteArrayOf()), ad.revenue.toFloat())
        AdNetworkRouter.reportAdImpression(ad, ad.revenue)
    }

    override fun onItemClick(adapter: LanguageAdapter, view: View, position: Int) {
        when (kind) {
            17 -> {
                // LanguageActivity's row click: mark the row, apply its language (kept by
                // LanguageUtils) and go on to the intro pages. The codes follow the list's order.
                val activity = target as LanguageActivity
                adapter.selectLanguage(activity.languages[position] ?: "")
                val code = when (position) {
                    1 -> "ja"
                    2 -> "ko"
                    3 -> "ru"
                    4 -> "es"
                    5 -> "pt"
                    6 -> "zh"
                    7 -> "ar"
                    else -> "en"
                }
                LanguageUtils.applyLanguage(Locale(code), false)
                activity.startActivity(Intent(activity, StartActivity::class.java))
                activity.finish()
            }
        }
    }
}
