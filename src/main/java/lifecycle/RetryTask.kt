package lifecycle

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.interstitial.InterstitialAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.rewarded.RewardedAdHelper
import com.privelor.ad_library.libbase_admob.adsheader.splash.SplashAdHelper
import java.util.TimerTask

/**
 * A timer's retry: `kind` 2 to 18 reload the ad `target` on the main thread; 0 is App's minute
 * timer, which tops up the interstitial, rewarded and splash ads that are neither ready nor loading.
 */
class RetryTask(private val target: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        ThreadUtils.runOnUiThread {
            when (kind) {
                0 -> {
                    val app = target as Context
                    InterstitialAdHelper.loadAd(app)
                    RewardedAdHelper.loadAd(app)
                    SplashAdHelper.loadAd(app)
                }
                else -> (target as AdBase).reload()
            }
        }
    }
}
