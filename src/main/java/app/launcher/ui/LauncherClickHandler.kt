/*
 * Handles clicks on the launcher's in-page notification tabs, with actionId choosing the case. The
 * ids pair up per tab: 0/1 tabTwo, 2/3 tabOne, 4/5 tabThree, 6/7 tabTwo again, 8 and else tabFour.
 * In each pair the first id only hides the tab, and the second also logs Click_IN_Notification
 * with an Entrance and calls showInNotificationAd with an entrance name and a callback object.
 * Every case casts activity.binding with !!, so the binding must already be set and be a
 * PagerBinding, or the click throws.
 */
package app.launcher.ui

import android.view.View

import androidx.collection.ArrayMap

import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.smaato.sdk.core.remoteconfig.global.e
import com.smaato.sdk.core.remoteconfig.publisher.d_2

import ads.util.showInNotificationAd

import app.media2.AdCallback
import app.media2.OtMessageStore

import callback.ClearActionCallback

import app.pelbevan.databinding.PagerBinding

/**
 * One instance serves one tab button; the same class handles both the dismiss and the act-on-it
 * clicks, told apart only by actionId.
 */
class LauncherClickHandler(
    val activity: LauncherActivity,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            // Dismiss-only case: hides tabTwo with no analytics and no ad.
            0 -> {
                (activity.binding!! as PagerBinding).tabTwo.setVisibility(View.GONE)
            }
            // The Entrance value here matches the name passed to showInNotificationAd, so the
            // click event and the ad request share one label.
            1 -> {
                val extra = ArrayMap<String,String>()
                val event = MyAnalyticsHelper
                extra.put("Entrance", "In_Notification_Clear")
                event.logEvent("Click_IN_Notification", extra)
                (activity.binding!! as PagerBinding).tabTwo.setVisibility(View.GONE)
                showInNotificationAd(activity, "In_Notification_Clear", ClearActionCallback(activity, 11))
            }
            2 -> {
                (activity.binding!! as PagerBinding).tabOne.setVisibility(View.GONE)
            }
            3 -> {
                val extra = ArrayMap<String,String>()
                val event = MyAnalyticsHelper
                extra.put("Entrance", "In_Notification_Unload")
                event.logEvent("Click_IN_Notification", extra)
                (activity.binding!! as PagerBinding).tabOne.setVisibility(View.GONE)
                showInNotificationAd(activity, "In_Notification_Unload", d_2(activity, 11))
            }
            4 -> {
                (activity.binding!! as PagerBinding).tabThree.setVisibility(View.GONE)
            }
            5 -> {
                val extra = ArrayMap<String,String>()
                val event = MyAnalyticsHelper
                extra.put("Entrance", "In_Notification_Process")
                event.logEvent("Click_IN_Notification", extra)
                (activity.binding!! as PagerBinding).tabThree.setVisibility(View.GONE)
                showInNotificationAd(activity, "In_Notification_Process", OtMessageStore(11, activity))
            }
            6 -> {
                (activity.binding!! as PagerBinding).tabTwo.setVisibility(View.GONE)
            }
            // Same entrance and tab as case 1, but it hands a different callback object,
            // AdCallback with 9, to the ad call.
            7 -> {
                val extra = ArrayMap<String,String>()
                val event = MyAnalyticsHelper
                extra.put("Entrance", "In_Notification_Clear")
                event.logEvent("Click_IN_Notification", extra)
                (activity.binding!! as PagerBinding).tabTwo.setVisibility(View.GONE)
                showInNotificationAd(activity, "In_Notification_Clear", AdCallback(activity, 9))
            }
            8 -> {
                (activity.binding!! as PagerBinding).tabFour.setVisibility(View.GONE)
            }
            else -> {
                // Reached by 9 and by any id not listed above, so an unexpected id takes the
                // wallpaper path.
                val extra = ArrayMap<String,String>()
                val event = MyAnalyticsHelper
                extra.put("Entrance", "In_Notification_Wallpaper")
                event.logEvent("Click_IN_Notification", extra)
                (activity.binding!! as PagerBinding).tabFour.setVisibility(View.GONE)
                showInNotificationAd(activity, "In_Notification_Wallpaper", e(activity, 12))
            }
        }
    }
}
