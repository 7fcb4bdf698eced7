/*
 * Attaches a show listener to a loaded native ad and fills the ad into the host activity's frame.
 * kind selects which activity type the host is cast to, and each type gets its own listener.
 */
package app.pag

import callback.ClearActionCallback
import app.media2.AdCallback
import com.privelor.ad_library.libbase_admob.adsheader.native_.MyNativeAd
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity

class NativeAdLoadedLambda(private val activity: BaseActivity<*>, val kind: Int) :
    (MyNativeAd) -> Unit {
    override fun invoke(ad: MyNativeAd) {
        when (kind) {
            // kind 0 needs a ScanJunkDoneActivity host and any other value needs a
            // ScanProcessDoneActivity; the unchecked cast throws otherwise.
            0 ->
                with(activity as ScanJunkDoneActivity) {
                    ad.setOnShowListener(ClearActionCallback(this, 14))
                    ad.fillAd(binding.frame)
                }
            else ->
                with(activity as ScanProcessDoneActivity) {
                    ad.setOnShowListener(AdCallback(this, 12))
                    ad.fillAd(binding.frame)
                }
        }


    }
}
