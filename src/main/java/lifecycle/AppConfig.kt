package lifecycle

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.launcherhsdprosdio.App
import com.privelor.launcherhsdprosdio.notification.FirstAlarmManager

/**
 * The app's foreground/background observer (ProcessLifecycleOwner).
 * Back in front after a stay in the background: the app-open (splash) ad, unless the app itself
 * opened the outside screen the user returns from (config.AppConfig false).
 * The first time the app goes to the background: the first alarm of FirstAlarmManager's chain
 * ("junk", then "process" and "wallpaper" five minutes apart).
 */
class AppConfig : DefaultLifecycleObserver {
    private var wasInBackground = false

    override fun onStart(owner: LifecycleOwner) {
        if (wasInBackground && config.AppConfig.enabled) {
            ActivityUtils.getTopActivity()?.let { AdsHelper.showSplashAd(it) }
        }
        config.AppConfig.enabled = true
    }

    override fun onStop(owner: LifecycleOwner) {
        wasInBackground = true
        if (!SPUtils.getInstance().getBoolean("FIRST_ALARM", false)) {
            SPUtils.getInstance().put("FIRST_ALARM", true)
            val app = App.instance
            val alarmIntent = Intent(app, FirstAlarmManager::class.java).setAction("junk")
            val pendingIntent = PendingIntent.getBroadcast(
                app, 0, alarmIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000, pendingIntent)
        }
    }
}
