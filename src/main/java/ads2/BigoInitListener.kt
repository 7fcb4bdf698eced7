package ads2

import adloader.AdInitCallback
import com.blankj.utilcode.util.ThreadUtils
import sg.bigo.ads.BigoAdSdk

internal class BigoInitListener(
    val callback: AdInitCallback
) : BigoAdSdk.InitListener {
    override fun onInitialized() {
        Thread.currentThread()
        ThreadUtils.runOnUiThread {
            callback.loadAdsForVariant()
        }
    }
}
