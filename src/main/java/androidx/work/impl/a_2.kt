package androidx.work.impl

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.privelor.ad_library.libbase_admob.adsheader.AdmobAppOpenAdManager

/**
 * This app's merged runnable (in a library package); 4: the end of the app-open wait: shows the ad
 * when [ready], else tells [callback] the ad was dismissed so the caller goes on.
 */
class a_2(
    private val activity: Activity,
    private val callback: FullScreenContentCallback,
    private val ready: Boolean,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (ready) {
            AdmobAppOpenAdManager.showAd(activity)
        } else {
            callback.onAdDismissedFullScreenContent()
        }
    }
}
