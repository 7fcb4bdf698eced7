package listeners

import callbacks.AdInitCallback
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitListener
import levelplay.LevelPlayUtils

/** LevelPlay init result: marks the SDK initialised, then runs the loads of [nextStep]. */
class LevelPlayInitAdapter(private val nextStep: AdInitCallback, private val kind: Int) : LevelPlayInitListener {
    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        LevelPlayUtils.status = 2
        nextStep.loadAdsForVariant()
    }
}
