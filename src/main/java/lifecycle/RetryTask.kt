package lifecycle

import com.blankj.utilcode.util.ThreadUtils
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import java.util.TimerTask

/** A timer's retry: `kind` 2 to 18 reload the ad `target` on the main thread. */
class RetryTask(private val target: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        ThreadUtils.runOnUiThread { (target as AdBase).reload() }
    }
}
