/*
 * Exposes values read through FBVal and, on first use of the object, fetches and activates
 * Firebase Remote Config, then logs analytics events about the result. Each property getter calls
 * FBVal again on every access, so nothing is cached here. The completion callback calls
 * MyAnalyticsHelper.logEvent, so MyAnalyticsHelper.init must have run before the fetch completes.
 */
package com.privelor.ad_library.libbase_admob.commo

import androidx.annotation.Keep

import app.init.StringFogHolder

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

@Keep
object MyRemoteConfig {
    private fun getRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Both IDs pass an empty string as their default.
     */
    val ADJUST_ID: String
        get() = FBVal.getString(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "")
    val TRACKING_ID: String
        get() = FBVal.getString(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "")

    val grouping: String
        get() = FBVal.getString(
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
        )

    /**
     * 广告个性化
     */
    val ad_personalization: Long
        get() = FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), 100)

    /**
     * 用户数据
     */
    val ad_user_data: Long
        get() = FBVal.getLong(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), 100)

    private val allKeys: Set<String>
        get() {
            val keys = getRemoteConfig().all.keys
            return keys
        }


    /**
     * Runs once, when the object is first accessed; the fetch completes asynchronously, and a
     * failed fetch logs nothing.
     */
    init {
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Logs an event named after the current grouping, so a grouping of B gives
                // Grouping_B.
                MyAnalyticsHelper.logEvent("Grouping_${grouping}")
                // Two particular grouping values each trigger one extra event, and grouping is
                // read again for each comparison.
                if (grouping == StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())) {
                    MyAnalyticsHelper.logEvent(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                }
                if (grouping == StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())) {
                    MyAnalyticsHelper.logEvent(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
                }
                // With -1 as the default, gg_switch_ is logged only when the key yields another
                // number, so a value of 1 logs gg_switch_1.
                FBVal.getLong(
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                    -1
                ).let {
                    if (it != -1L) {
                        MyAnalyticsHelper.logEvent("gg_switch_${it}")
                    }
                }
            }
        }
    }
}
