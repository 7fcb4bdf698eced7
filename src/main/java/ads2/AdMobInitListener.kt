/*
 * Runs when the Google Mobile Ads SDK reports that initialization has finished. It sets
 * AdsConfig.initStatus to 2 and writes a debug log entry, then asks the given AdInitCallback to
 * load ads.
 */
package ads2

import callbacks.AdInitCallback
import app.asset.AdsConfig
import app.init.StringFogHolder
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal class AdMobInitListener(
    val callback: AdInitCallback
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Thread.currentThread()
        initializationStatus.adapterStatusMap

        AdsConfig.initStatus = 2 // 设置初始化状态为已完成
        LogUtils.dTag(
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
        )
        // This runs only after initStatus is set, so anything it starts that reads the status sees
        // initialization as done.
        callback.loadAdsForVariant()
    }
}
