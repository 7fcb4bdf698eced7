/*
 * Watches a slide-to-call seek bar in SettingFragment. Reaching the maximum launches the first
 * dial screen the device can resolve, and releasing the thumb snaps it to one end.
 */
package app.media

import android.content.Intent
import android.util.Log
import android.widget.SeekBar
import config.AppConfig
import app.util2.AppUtils2.cleanerStarted

class EmergencySeekBarListener(private val fragment: SettingFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        // The check ignores whether the change came from the user, so a programmatic setProgress
        // that reaches max also triggers a launch.
        if (p0 != null && p1 == p0.max) {
            Log.d(fragment.logTag, "onProgressChanged: start emergency")
            fragment.getContext()?.let { context ->
                val pm = context.packageManager
                // The actions are tried in this order; only the first one with a resolvable
                // activity starts, and if none resolves nothing happens and neither flag changes.
                val actions = arrayOf("com.android.phone.EmergencyDialer.DIAL", "android.telephony.action.EMERGENCY_ASSISTANCE", "android.intent.action.DIAL")
                for (action in actions) {
                    val intent = Intent(action)
                    if (pm.resolveActivity(intent, 0) != null) {
                        context.startActivity(intent)
                        AppConfig.stayInApp = false
                        cleanerStarted = true
                        break
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {

    }

    override fun onStopTrackingTouch(p0: SeekBar?) {

        // With max 100, a release at 79 snaps back to 0, while a release at 80 jumps to 100, which
        // reaches max and fires onProgressChanged again. With a null bar both sides are 0, so the
        // else branch runs as a no-op.
        if ((p0?.progress ?: 0) < (p0?.getMax() ?: 0) * 0.8) {
            p0?.setProgress(0, true);
        } else
            p0?.setProgress(100, true);
        Log.d(fragment.logTag, "onStopTrackingTouch: ")
    }
}
