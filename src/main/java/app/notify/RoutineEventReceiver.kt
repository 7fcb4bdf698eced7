package app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import navigation.HomeNavigation
import org.greenrobot.eventbus.EventBus
import wallpaper.HomeNotificationState

/**
 * Registered by App. kind 0: ACTION_CLOSE_SYSTEM_DIALOGS, the home key marks a return to the home
 * screen. kind 1: package added/removed/changed, an uninstalled app (not an update) goes to the
 * launcher's "app install" tab with its package name.
 */
class RoutineEventReceiver(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                if (intent.getStringExtra("reason") == "homekey") {
                    HomeNavigation.isBackHome = true
                }
            }
            else -> {
                if (intent.action == Intent.ACTION_PACKAGE_REMOVED && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    EventBus.getDefault().post(HomeNotificationState("app install", intent.data?.schemeSpecificPart ?: ""))
                }
            }
        }
    }
}
