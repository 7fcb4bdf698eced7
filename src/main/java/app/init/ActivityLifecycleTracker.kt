/*
 * Lifecycle callback that makes the app run initByAppOpenNewInItAdjust each time an activity is
 * created. Destruction only calls the base behaviour.
 */
package app.init

import android.app.Activity

import com.privelor.ad_library.libbase_admob.AuraAdApp
import com.blankj.utilcode.util.Utils

class ActivityLifecycleTracker(val app: AuraAdApp) :
    Utils.ActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        this.app.initByAppOpenNewInItAdjust()
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }
}
