/*
 * Sends one analytics event to Firebase Analytics, Adjust, PostHog and ThinkingData together,
 * after adding attribution and install-age fields to the caller's parameters. init must run first:
 * logEvent reads the Application stored there, and the PostHog and ThinkingData SDKs are only set
 * up from the configs passed to init. Adjust events are sent with tokens looked up by lowercased
 * event name. Those tokens come from a JSON map read through FBVal and cached in mAdjustMap.
 */
package com.privelor.ad_library.libbase_admob.commo

import android.app.Application
import android.text.format.DateUtils

import androidx.annotation.Keep
import androidx.collection.ArrayMap

import app.init.StringFogHolder

import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.posthog.PersonProfiles
import com.posthog.PostHog
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig

import java.util.Date
import java.util.regex.Pattern

import org.json.JSONObject

@Keep
object MyAnalyticsHelper {
    /**
     * Every init call sets this, including repeated ones; logEvent throws
     * UninitializedPropertyAccessException if it runs before any init call.
     */
    private lateinit var mApp: Application
    /**
     * Ensures only the first init call sets up PostHog and ThinkingData.
     */
    private var initialized = false

    /**
     * Adjust埋点
     */
    private var mAdjustMap: Map<String, String> = HashMap()

    /**
     * 埋点
     * @param event 事件
     * @param params 参数
     */
    @JvmOverloads
    fun logEvent(
        event: String,
        params: Map<String, Any>? = null
    ) {
        // The event name is first rewritten by a regex replace, and every service receives the
        // rewritten name rather than the raw one.
        val eventTitle = Pattern.compile(StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())).matcher(event)
            .replaceAll(StringFogHolder.decrypt(byteArrayOf(), byteArrayOf()))
        var reportEvent = eventTitle
        // Names longer than 40 characters are cut, so a 45-character name keeps its first 40,
        // which fits Firebase Analytics' event-name length limit.
        if (eventTitle.length > 40) reportEvent = reportEvent.substring(0, 40)
        val extend = ArrayMap<String, Any>()
        // Copying into a new map keeps the added fields out of the caller's map; null params start
        // it empty.
        extend.putAll(params ?: emptyMap())
        val appInfo = AppUtils.getAppInfo()
        // Without app info, the install time falls back to 0L.
        val appInstallTime: Long = appInfo?.firstInstallTime() ?: 0L
        // Picks one of two attribution values depending on whether the app was first installed
        // today.
        val attributionValue = if (DateUtils.isToday(appInstallTime)) {
            StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        } else {
            StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        }
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] = attributionValue
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] = UserAttribution.adNetwork
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] = UserAttribution.campaignName
        // The install age in days, from the differentDays extension, decides each bucket field
        // below.
        val diffDays: Int = Date(appInstallTime).differentDays(Date())
        // Each field is a threshold flag: diffDays at or below the limit picks the first value,
        // otherwise the second. With diffDays 5, the 2- and 3-day fields take their second value,
        // while the 7-day through 60-day fields take their first.
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 2) StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 3) StringFogHolder.decrypt(byteArrayOf(120), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(43), byteArrayOf())
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 7) StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 15) StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 30) StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 45) StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())
        extend[StringFogHolder.decrypt(byteArrayOf(), byteArrayOf())] =
            if (diffDays <= 60) StringFogHolder.decrypt(byteArrayOf(124), byteArrayOf())
            else StringFogHolder.decrypt(byteArrayOf(-5), byteArrayOf())
        // The log shows only the caller's params, not the enriched map.
        LogUtils.dTag(toString(), "Report to services: $reportEvent params=${params}")
        (FirebaseAnalytics.getInstance(mApp).logEvent(reportEvent, extend.toBundle()))
        // Only the event name is lowercased before lookup, and map keys are matched as stored; an
        // unmapped event yields an empty token, which is still passed to Adjust.
        val adjustToken: String = getMAdjustMap()[reportEvent.lowercase()] ?: ""
        Adjust.trackEvent(AdjustEvent(adjustToken))
        // PostHog and ThinkingData receive the same enriched map as Firebase.
        PostHog.capture(reportEvent, properties = extend)
        // The cast to Map<*, *> lets the enriched map go to JSONObject's Map constructor for
        // ThinkingData.
        TDAnalytics.track(
            reportEvent,
            JSONObject(extend as Map<*, *>)
        )
    }

    /**
     * Sends a single Adjust event whose token is looked up by the lowercased key, while the key as
     * passed is set as the order ID.
     */
    internal fun reportToAdjustBySingle(token: String) {
        val adjustToken: String = getMAdjustMap()[token.lowercase()] ?: ""
        AdjustEvent(adjustToken).apply {
            setOrderId(token)
            Adjust.trackEvent(this)
        }
    }

    /**
     * 初始化
     * @param app Application
     */
    fun init(
        app: Application,
        postHogConfig: PostHogAndroidConfig? = null,
        tdConfig: TDConfig? = null
    ) {
        // Stored before the guard, so a later call replaces the Application even though SDK setup
        // is skipped.
        mApp = app
        if (initialized) return
        initialized = true

        // The caller's config is changed in place so PostHog creates person profiles for every
        // user before setup.
        postHogConfig?.let {
            postHogConfig.personProfiles = PersonProfiles.ALWAYS
            PostHogAndroid.setup(app, postHogConfig)
        }

        // ThinkingData is initialized and auto-tracking is enabled only when a config is given.
        tdConfig?.let {
            TDAnalytics.init(tdConfig)
            // auto-track event type bit mask
            TDAnalytics.enableAutoTrack(63)
        }
    }

    /**
     * Parses the remote JSON map on first need; a null parse result or any exception gives an
     * empty map. Because only a non-empty map counts as cached, an empty result is read and parsed
     * again on the next call.
     */
    private fun getMAdjustMap(): Map<String, String> {
        if (mAdjustMap.isEmpty()) {
            mAdjustMap = try {
                GsonUtils.fromJson<Map<String, String>>(
                    (FBVal.getString(
                        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
                    )), MapTypeToken().type
                ) ?: mapOf()
            } catch (e: Exception) {
                mapOf()
            }
        }
        return mAdjustMap
    }
}
