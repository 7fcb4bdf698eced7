/*
 * Base for ad objects of every format. It keeps the network, unit, revenue and format details of
 * one ad, the context and listeners of its last load or show, and a display flag. Subclasses must
 * implement isReady, and may override loadAd and showAd. The base loadAd stores the context and
 * listener that reload() later reuses. The base showAd also counts each accepted show in a per-day
 * counter. Expiry is measured from loadedMillis against the configured lifetime.
 */
package com.privelor.ad_library.libbase_admob.adsheader

import adlistener.AdLoadListener2
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.getYYYYMMDD
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import java.time.LocalDate
import app.init.StringFogHolder

@Keep
abstract class AdBase {

    val ADTAG: String = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())

    var adLoadListener: AdLoadListener2? = null

    @JvmField
    var adShowListener: AdShowListener? = null

    @JvmField
    var isDisplaying = false
    var retryAttempt = 0

    @JvmField
    var loadedMillis = System.currentTimeMillis()

    @JvmField
    protected var context: Context? = null
    fun isExpired(): Boolean {
        // Expired once more milliseconds have passed since loadedMillis than the configured
        // seconds times 1000. With no config or no value the limit is 6000 s, so an ad stamped at
        // time t expires just after t + 6,000,000 ms.
        return System.currentTimeMillis() - this.loadedMillis >
                (AdsHelper.adsConfig?.ad_expire_in_sec ?: 60 * 100) * 1000L
    }

    /** isExpired() for the callers that read it as a property. */
    @get:JvmName("isExpiredProperty")
    val isExpired: Boolean get() = isExpired()

    abstract fun isReady(): Boolean
    /**
     * Stores the context and listener before logging, so that reload() can repeat this load. An
     * override that skips this call leaves reload() with no context or an older one.
     */
    open fun loadAd(context: Context, adLoadListener: AdLoadListener2?) {
        this.context = context
        this.adLoadListener = adLoadListener

        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this loading... ")
    }

    /** Loads again with the context and listener of the last load: the retry timers call it. */
    fun reload() {
        // Does nothing when no load or show has stored a context yet.
        context?.let { loadAd(it, adLoadListener) }
    }

    /** The context of the last load or show, under the names the reload runnables use. */
    fun getHostContext(): Context? = context

    fun extractContext(): Context? = context

    fun contextOf(): Context? = context

    fun setOnLoadListener(listener: AdLoadListener2) {
        adLoadListener = listener
    }

    fun setOnShowListener(listener: AdShowListener) {
        adShowListener = listener
    }

    @JvmField
    var unitId = ""

    @JvmField
    var placementId = ""

    @JvmField
    @Keep
    var platformName = AdSource.OTHER

    @JvmField
    var adNetwork: String = ""

    @JvmField
    var revenue = 0.0

    @JvmField
    var adRevenuePlacement: String = ""

    @JvmField
    var adFormat = AdFormat.SPLASH

    /**
     * Used in the log lines of loadAd and showAd, for example format, platform, network, revenue
     * and unit id.
     */
    override fun toString(): String {
        return "$adFormat ${platformName}(${adNetwork}), revenue=$revenue , unitId='$unitId'"
    }

    open fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        // A second show while the ad is on screen is refused. The listener gets onClose(false,
        // this) and the daily counter is left unchanged.
        if (this.isDisplaying) {
            adShowListener?.onClose(false, this)
            return
        }
        this.context = activity
        this.adShowListener = adShowListener

        // Shows are counted per day under a key built from the prefix and today's date, so a new
        // date starts again at 0 and the first show stores 1.
        val count = SPStaticUtils.getInt("Admob_AD_Limit_" + LocalDate.now().getYYYYMMDD(), 0)
        SPStaticUtils.put("Admob_AD_Limit_" + LocalDate.now().getYYYYMMDD(), count + 1)

        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this displaying...")
    }
}
