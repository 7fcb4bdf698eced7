package app.asset

import ads2.AdMobInitListener
import android.app.Application
import android.widget.TextView
import callbacks.AdInitCallback
import com.google.android.gms.ads.MobileAds
import highlight.csHighlight

/** AdMob SDK state: 0 not started, 1 initialising, 2 initialised (set by AdMobInitListener). */
object AdsConfig {
    @JvmField
    var initStatus = 0

    fun init(application: Application, appId: String, callback: AdInitCallback) {
        if (appId.isEmpty() || initStatus == 1) return
        initStatus = 1
        MobileAds.initialize(application, AdMobInitListener(callback))
    }

    fun isInitialized(): Boolean = initStatus == 2

    fun isEnabled(): Boolean = isInitialized()

    fun canLoadAds(): Boolean = isInitialized()

    /** Shows [text] in [view], each key of [highlights] in its colour. */
    fun setColoredText(view: TextView, text: String, highlights: Map<String, Int>) = view.csHighlight(text, highlights)
}
