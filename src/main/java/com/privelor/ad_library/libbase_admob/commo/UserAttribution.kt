/*
 * Resolves where an install came from using Adjust attribution, stores the ad network and campaign
 * in SharedPreferences through SPStaticUtils, and reports timing events through MyAnalyticsHelper.
 * init must run first: it creates the Adjust config and, only while no network is stored,
 * registers the listener that feeds parseAttribution and then saveAttribution. saveAttribution
 * writes the stored values, sends the promoted-user events once and triggers callback. callback
 * runs runPendingCallbacks on the UI thread, which answers and clears every listener queued
 * through addAttributionListener. startAdjustTime is shared state that every elapsed-seconds value
 * is measured from.
 */
package com.privelor.ad_library.libbase_admob.commo

import android.app.Application

import androidx.annotation.Keep
import androidx.collection.ArrayMap

import app.init.StringFogHolder

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.math.ceil

@Keep
object UserAttribution {
    /**
     * Preference keys and network names to compare against; the stored network is looked up under
     * ADNETWORK and compared with the last three.
     */
    private val ADNETWORK = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
    private val CAMPAIGNNAME = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
    private val ORGANIC = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
    private val UNTRUSTED_DEVICES = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
    private val GOOGLE_ORGANIC_SEARCH = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
    /**
     * Listeners wait here until a stored network exists; runPendingCallbacks empties the list
     * after answering them.
     */
    private val mOnCallbackList = arrayListOf<((Boolean) -> Unit)>()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isInitialized = false
    /**
     * Set by initAdjust; the elapsed-seconds values in parseAttribution, reportPromoteUserEvent
     * and saveAttribution are measured from it.
     */
    private var startAdjustTime: Long = 0

    val adNetwork: String get() = SPStaticUtils.getString(ADNETWORK, "")
    val campaignName: String get() = SPStaticUtils.getString(CAMPAIGNNAME, "")
    /**
     * JvmName keeps this getter's JVM signature from clashing with the isPromoteUser() function
     * below.
     */
    val isPromoteUser: Boolean @JvmName("isPromoteUserProperty") get() = isPromoteUserByNetwork(adNetwork)

    /** isPromoteUser for the callers that call it as a function. */
    fun isPromoteUser(): Boolean = isPromoteUser

    fun init(app: Application, adjustApiKey: String?) {
        // A null or empty key returns before isInitialized is set, so a later call with a real key
        // can still initialise.
        if (adjustApiKey.isNullOrEmpty()) return
        if (isInitialized) return
        isInitialized = true

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)

        initAdjust(app, adjustApiKey)

        reportEventToAdjust()
    }

    /**
     * If a network is already stored, callback answers this listener and any others queued earlier
     * at once; otherwise it waits for saveAttribution.
     */
    fun addAttributionListener(listener: ((Boolean) -> Unit)) {
        mOnCallbackList.add(listener)
        if (adNetwork.isNotEmpty()) callback()
    }

    fun removeAttributionListener(listener: ((Boolean) -> Unit)) {
        mOnCallbackList.removeIf { it === listener }
    }

    private fun initAdjust(app: Application, adjustApiKey: String) {
        if (adjustApiKey.isEmpty()) return

        startAdjustTime = System.currentTimeMillis()
        MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))

        val config = AdjustConfig(
            app,
            adjustApiKey,
            StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
        )
        config.setLogLevel(LogLevel.VERBOSE)
        // Once a network has been saved, later launches register no attribution listener, so the
        // stored values are not overwritten.
        if (adNetwork.isEmpty()) {
            config.setOnAttributionChangedListener { attribution ->
                if (attribution == null) {
                    MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                } else {
                    parseAttribution(attribution)
                }
            }
        }
        Adjust.initSdk(config)
        Adjust.onResume()
    }

    /**
     * Every value except null, empty and the three listed names counts as promoted.
     */
    private fun isPromoteUserByNetwork(network: String?): Boolean {
        return when {
            network.isNullOrEmpty() -> false
            network == UNTRUSTED_DEVICES -> false//虚假数据
            network == GOOGLE_ORGANIC_SEARCH -> false
            network == ORGANIC -> false//自然
            else -> true
        }
    }

    private fun parseAttribution(attribution: AdjustAttribution?) {
        if (attribution == null) return
        val network = attribution.network
        // Rounded up to whole seconds: 1500 ms gives 2, 0 ms gives 0.
        val diff = (System.currentTimeMillis() - startAdjustTime) // 毫秒
        val bundle = ArrayMap<String, String>().apply {
            put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), ceil(diff / 1000.0).toInt().toString())// 经过多少秒能获取
        }
        MyAnalyticsHelper.logEvent("adjust_Get_Tye_$network", bundle)

        // When the network equals ORGANIC nothing is saved, so this path does not trigger callback
        // and queued listeners keep waiting.
        if (network != ORGANIC) saveAttribution(attribution)
    }

    /**
     * The first-open time is written only on the first launch; on that launch firstOpenTime is
     * still 0, so diff equals the current epoch time and falls far outside the window.
     */
    private fun reportEventToAdjust() {
        val firstOpenTime = SPStaticUtils.getLong(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), 0)
        if (firstOpenTime == 0L) {//第一次打开
            SPStaticUtils.put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        }

        val diff = (System.currentTimeMillis() - firstOpenTime) // 毫秒
        // Window is 24 to 48 hours after first open, bounds included: a launch 30 hours (108000000
        // ms) later reports, one at 50 hours does not.
        if (diff in 86400000..172800000) {// 首次打开后第2天
            MyAnalyticsHelper.reportToAdjustBySingle(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun reportPromoteUserEvent() {
        val event = SPStaticUtils.getString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "")
        // A marker is stored after the events are sent, so they go out at most once per install.
        if (event.isNullOrEmpty()) {//未缓存过事件

            //记录本次启动时间，埋点给firebase
            val diff = System.currentTimeMillis() - startAdjustTime
            val diffSeconds = ceil(diff / 1000.0).toInt()// 经过多少秒

            val bundle = ArrayMap<String, String>().apply {
                put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), diffSeconds.toString())
                put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), adNetwork)
                put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), campaignName)
            }
            MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), bundle)
            MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), bundle)
            MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), bundle)

            //加上缓存事件
            SPStaticUtils.put(
                StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
                StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Stores network and campaign before building the bundle, so the bundle and the
     * isPromoteUserByNetwork check read the values just saved.
     */
    private fun saveAttribution(attribution: AdjustAttribution?) {
        if (attribution == null) return
        val network = attribution.network
        setAdNetwork(network)
        val campaign = attribution.campaign
        setCampaignName(campaign)
        val diff = (System.currentTimeMillis() - startAdjustTime) // 毫秒
        val bundle = ArrayMap<String, String>().apply {
            put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), ceil(diff / 1000.0).toInt().toString())
            put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), adNetwork)
            put(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), campaignName)
        }
        MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), bundle)

        if (isPromoteUserByNetwork(adNetwork)) {
            reportPromoteUserEvent()
        }
        // Runs for promoted and non-promoted networks alike, so queued listeners receive false for
        // a non-promoted network.
        callback()
    }

    /** Tells every waiting listener whether the user is a promoted one, then forgets them. */
    @JvmStatic
    fun runPendingCallbacks() {
        // Listeners receive isPromoteUser as read from storage at this moment, not the raw
        // attribution object.
        mOnCallbackList.forEach { callback ->
            callback(isPromoteUser)
        }
        mOnCallbackList.clear()
        MyAnalyticsHelper.logEvent(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun setAdNetwork(value: String) {
        SPStaticUtils.put(ADNETWORK, value)
    }

    private fun setCampaignName(value: String) {
        SPStaticUtils.put(CAMPAIGNNAME, value)
    }

    /**
     * Synchronized on UserAttribution; runOnUiThread moves runPendingCallbacks onto the main
     * thread, and an exception thrown here is printed rather than propagated to the caller.
     */
    @Synchronized
    private fun callback() {
        try {
            ThreadUtils.runOnUiThread { runPendingCallbacks() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
