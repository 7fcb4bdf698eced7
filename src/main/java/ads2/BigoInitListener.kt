/*
 * When the Bigo ads SDK reports it is initialized, this sets AdSdkHelper.initState to 2 and then
 * loads ads through the callback on the UI thread.
 */
package ads2

import ads.AdSdkHelper
import callbacks.AdInitCallback
import com.blankj.utilcode.util.ThreadUtils
import sg.bigo.ads.BigoAdSdk

internal class BigoInitListener(
    val callback: AdInitCallback
) : BigoAdSdk.InitListener {
    override fun onInitialized() {
        Thread.currentThread()
        AdSdkHelper.initState = 2
        ThreadUtils.runOnUiThread {
            callback.loadAdsForVariant()
        }
    }
}
