/*
 * Holds the ad display, image cache and init callbacks in one object, but only the display
 * callback does any work: each displayed ad logs one Native_Show analytics event.
 */
package app.pag

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import coil.memory.MemoryCache
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.kwai.network.sdk.api.KwaiInitCallback
import z.CachedImage
import z.WeakBitmapCache as MemoryCacheListener

class AdDisplayCallback : AdShowListener, MemoryCacheListener, KwaiInitCallback {

    /**
     * Always returns null, so a lookup here never finds an image, and put below stores nothing.
     */
    override fun get(key: MemoryCache.Key): CachedImage? {
        return null
    }

    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
    }

    override fun onClose(value: Boolean, adBase: AdBase?) {
    }

    override fun onDisplayed(adBase: AdBase) {
        val params = ArrayMap<String, String>()
        // Entrance is fixed to Process, so every Native_Show event from here has the same
        // parameter, whichever adBase was shown.
        params["Entrance"] = "Process"
        MyAnalyticsHelper.logEvent("Native_Show", params)
    }

    override fun onFail(code: Int, message: String?) {
    }

    override fun onSuccess() {
    }

    override fun trimMemory(level: Int) {
    }
}
