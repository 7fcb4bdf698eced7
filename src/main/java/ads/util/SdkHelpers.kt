/*
 * Gathers ad SDK helpers: building a show adapter from caller services plus two shared trackers,
 * opening a shell activity, starting AppLovin, reading a charset from header parameters, and
 * copying a fixed number of bytes out of a buffer chunk. initAppLovin sets initState to 1 before
 * it starts initialization, and afterwards returns at once while initState stays 1. It calls
 * loadAdsForVariant directly only when the SDK already reports initialized and initState is not 1.
 */
package ads.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import io.ktor.http.HeaderValueWithParameters as HeaderList
import app.init.StringFogHolder
import app.media2.MediaUtils
import com.privelor.launcherhsdprosdio.App
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.firebase.crashlytics.internal.common.d_2
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity
import com.moloco.sdk.internal.n_2
import com.moloco.sdk.internal.o0_2
import com.moloco.sdk.internal.p_2
import com.moloco.sdk.internal.publisher.u1_2
import com.moloco.sdk.internal.q0_2
import com.moloco.sdk.internal.services.q
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
import ads.util2.AdsHelperUtils
import app.buffer2.BufferChunk as BufferSource
import java.io.EOFException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.Charset

object SdkHelpers {

    var appLovinSdk: AppLovinSdk? = null
    /**
     * The value 1 means initialization has already been started by initAppLovin.
     */
    var initState = 0

    fun createShowAdapter(adCallbackListener: AdShowListener?, appLifecycleTrackerService: q, customUserEventBuilderService: i_2, provideSdkEvents: () -> Any?, provideBUrlData: () -> Any?, adType: AdFormatType): u1_2 {
        val sdkEventUrlTracker = q0_2.a.value as o0_2
        val bUrlTracker = p_2.a.value as n_2
        return u1_2(
            adCallbackListener,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            provideSdkEvents,
            provideBUrlData,
            sdkEventUrlTracker,
            bUrlTracker,
            adType
        )
    }

    /**
     * Does nothing when activityRef is null. The target class goes through the static field on
     * AllianceEmptyShellActivity, not the intent, so it is set before startActivity. Each extra is
     * cast to Serializable, so a value that is not Serializable throws ClassCastException.
     */
    fun launchShellActivity(activityRef: Activity?, activityClass: Class<*>?, intentExtras: Map<String, Any?>?) {
        activityRef?.let {
            AllianceEmptyShellActivity.u = activityClass
            val intent = Intent(it, AllianceEmptyShellActivity::class.java)
            intentExtras?.forEach { (key, value) -> intent.putExtra(key, value as Serializable?) }
            it.startActivity(intent)
        }
    }

    fun initAppLovin(application: Application, sdkKey: String, adsHelperUtils: AdsHelperUtils) {
        // An empty key, or an initialization already under way, ends the call with no effect.
        if (sdkKey.isEmpty() || initState == 1) return

        if (appLovinSdk?.isInitialized != true) {
            initState = 1
            appLovinSdk = AppLovinSdk.getInstance(application)
            val initConfig =
                AppLovinSdkInitializationConfiguration.builder(sdkKey, application)
                    .setMediationProvider(
                        StringFogHolder.decryptor.decrypt(byteArrayOf(),byteArrayOf())
                    )
                    .build()
            appLovinSdk!!.initialize(initConfig, d_2(adsHelperUtils, 22))
        } else {
            adsHelperUtils.loadAdsForVariant()
        }
    }

    /**
     * Uses the first parameter whose name contains "charset" as a case-sensitive substring. It
     * returns null when there is no such parameter or when the name is illegal or unsupported,
     * because both exceptions extend IllegalArgumentException.
     */
    fun HeaderList.parseCharset(): Charset? {
        return parameters.find { it.name.contains("charset") }?.value?.let {
            try {
                Charset.forName(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    fun getApp(): App {
        return App.instance
    }

    fun BufferSource.readBufferInto(dst: ByteBuffer, byteCount: Int) {
        val buffer = buffer
        // Example: position 10, end 14 and byteCount 6 leave only 4 bytes, so this throws before
        // dst is touched.
        if (end - position < byteCount) {
            throw EOFException("Not enough bytes to read a buffer content of size $byteCount.")
        }

        val previousLimit = dst.limit()
        try {
            // Narrowing the limit caps the copy at byteCount bytes. It throws
            // IllegalArgumentException if position + byteCount exceeds dst's capacity.
            dst.limit(dst.position() + byteCount)
            with(MediaUtils) { buffer.copyBuffer(dst, position) }
        } finally {
            // The caller's limit is restored even if the copy throws.
            dst.limit(previousLimit)
        }
        // The chunk's read position advances only after a successful copy.
        skip(byteCount)
    }
}
