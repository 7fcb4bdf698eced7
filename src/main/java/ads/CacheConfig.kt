package ads

import com.app.pelbevan.DetailsActivity
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener

/**
 * Show listener of the rewarded ad that unlocks a VIP wallpaper in DetailsActivity, shown either
 * when the countdown ran out ([timedOut]) or on the watch button; once closed, the apply flow goes
 * on with [data].
 */
class CacheConfig(
    @JvmField val timedOut: Boolean,
    @JvmField val activity: DetailsActivity,
    @JvmField val data: Map<*, *>
) : AdShowListener {
    override fun onDisplayed(adBase: AdBase) {
    }

    override fun onClose(completed: Boolean, adBase: AdBase?) {
        DetailsActivity.openPreview(activity, data)
    }
}
