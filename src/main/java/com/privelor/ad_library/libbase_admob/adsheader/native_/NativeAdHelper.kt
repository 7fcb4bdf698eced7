/*
 * Keeps a shared pool of native ads built from the configured unit ids and hands ready ones to
 * screens. loadAds starts the pool through preloadNext, which creates and loads ads for the
 * non-blank unit ids. getNativeAd takes the first ready ad out of the pool, attaches it to the
 * caller's lifecycle and refills the pool. When no ad is ready, getNativeAsync queues the listener
 * with its lifecycle. Each finished load calls callbackToUI, which serves queued listeners in
 * order and drops those whose lifecycle is destroyed.
 */
package com.privelor.ad_library.libbase_admob.adsheader.native_

import android.app.Application
import android.util.ArraySet
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import app.asset.AdsConfig
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.blankj.utilcode.util.LogUtils
import java.util.LinkedList

@Keep
object NativeAdHelper {

    /**
     * Holds only ads not yet given to a screen, because an ad is removed from this list once it is
     * handed out.
     */
    var myNativeAds = arrayListOf<MyNativeAd>()
        private set
    /**
     * Waiting listeners, each paired with the lifecycle of the screen that asked, kept in arrival
     * order so earlier requests are served first.
     */
    private var nativeCallbackListenerList = LinkedList<Pair<(MyNativeAd) -> Unit, Lifecycle>>()

    /**
     * Synchronized so that two load completions cannot serve the same queue at the same time.
     */
    @Synchronized
    fun callbackToUI(app: Application) {
        // Listeners whose screen is already destroyed are dropped before serving, so no ad goes to
        // a dead screen.
        nativeCallbackListenerList.removeIf { it.second.currentState == Lifecycle.State.DESTROYED }
        if (nativeCallbackListenerList.isEmpty()) {
            return
        }
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        // Served entries are collected here and removed after the loop, since removing from the
        // LinkedList while iterating it would throw.
        val unused = ArraySet<Pair<(MyNativeAd) -> Unit, Lifecycle>>()
        nativeCallbackListenerList.forEach {
            LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            // Each listener gets its own ad; with three listeners waiting and two ready ads, the
            // first two are served and the third stays queued.
            val item = getNativeAd(app, it.second)
            if (item != null) {
                LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                it.first(item)
                unused.add(it)
            }
        }
        nativeCallbackListenerList.removeAll(unused)
    }

    private fun preloadNext(app: Application) {
        val ids = mutableListOf<String>()
        AdsHelper.adsConfig?.run {
            // Blank unit ids are skipped, so a config listing "" and one real id yields a single
            // id.
            admob_native_units?.onEach {
                if (it.isNotBlank()) {
                    ids.add(it)
                }
            }
        }
        if (ids.isNullOrEmpty()) {
            return
        }
        if (!AdsConfig.isEnabled()) {
            return
        }
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        // A refill starts only when the pool is smaller than the id list, and it then creates and
        // loads an ad for each id.
        if (myNativeAds.size < ids.size) {
            ids.forEach {
                LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                val nativeAd = MyNativeAd(it, app)
                myNativeAds.add(nativeAd)
                // Each completed load re-runs callbackToUI so that waiting listeners can receive
                // the new ad.
                nativeAd.loadAd(app) { callbackToUI(app) }
            }
        }
    }

    internal fun getNativeAd(app: Application, lifecycle: Lifecycle): MyNativeAd? {
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        // Only ads reporting ready are handed out; ads still loading stay in the pool.
        val myNativeAd = myNativeAds.firstOrNull { it.isReady() }
        myNativeAd?.let {
            LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            myNativeAds.remove(it)
            // the ad observes the caller's lifecycle
            lifecycle.addObserver(it)
            // Taking an ad out shrinks the pool, which can let preloadNext start new loads.
            preloadNext(app)
        }
        return myNativeAd
    }

    internal fun getNativeAsync(app: Application, lifecycle: Lifecycle, listener: ((MyNativeAd) -> Unit)) {
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        // If no ad is ready now, the listener waits until a later load completes and callbackToUI
        // serves it.
        val myNativeAd = getNativeAd(app, lifecycle)
        if (myNativeAd != null) {
            LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            listener(myNativeAd)
        } else {
            LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
            nativeCallbackListenerList.add(listener to lifecycle)
        }
    }

    internal fun loadAds(app: Application) {
        // Without a config, or with ads disabled, nothing is loaded and the pool stays empty.
        if (AdsHelper.adsConfig == null) {
            return
        }
        if (!AdsConfig.isEnabled()) {
            return
        }
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
        preloadNext(app)
    }

}
