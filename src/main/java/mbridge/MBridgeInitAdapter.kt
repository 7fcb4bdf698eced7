package mbridge

import ads.util.AdConfigUtils
import callbacks.AdInitCallback
import com.mbridge.msdk.out.SDKInitStatusListener

/** Mintegral init result: marks the SDK initialised, then runs the loads of [nextStep]. */
class MBridgeInitAdapter(private val nextStep: AdInitCallback, private val kind: Int) : SDKInitStatusListener {
    override fun onInitSuccess() {
        AdConfigUtils.status = 2
        nextStep.loadAdsForVariant()
    }
}
