/*
 * Handles a tap on a quick-settings grid item: it first logs an icon-click analytics event named
 * after the item's id, then, only while the fragment is still attached to an activity, passes a
 * ChunkedMediaDownloader built from code 0, the item, that activity, the fragment and the tapped
 * view to showClickIconAd.
 */
package app.media

import android.view.View

import com.privelor.launcherhsdprosdio.entity.SettingItem

import ads.util.showClickIconAd
import app.util2.AppUtils2

class SettingClickListener(private val fragment: SettingFragment) : (View, Int, SettingItem) -> Unit {
    override fun invoke(view: View,  position: Int, item: SettingItem) {
        // The ids 0 to 13 match the order of SettingFragment.items, so a new item needs a branch
        // here; any other id logs nothing but still reaches the ad step.
        when (item.id) {
            0 -> AppUtils2.logIconClick("Email", "Default")
            1 -> AppUtils2.logIconClick("Camera", "Default")
            2 -> AppUtils2.logIconClick("Flashlight", "Default")
            3 -> AppUtils2.logIconClick("Internet", "Default")
            4 -> AppUtils2.logIconClick("Bluetooth", "Default")
            5 -> AppUtils2.logIconClick("Airplane", "Default")
            6 -> AppUtils2.logIconClick("Messages", "Default")
            7 -> AppUtils2.logIconClick("Brightness", "Default")
            8 -> AppUtils2.logIconClick("Device Info", "Default")
            9 -> AppUtils2.logIconClick("Contacts", "Default")
            10 -> AppUtils2.logIconClick("Settings", "Default")
            11 -> AppUtils2.logIconClick("About Us", "Default")
            12 -> AppUtils2.logIconClick("Help Center", "Default")
            13 -> AppUtils2.logIconClick("Uninstall", "Default")
        }
        // The fragment's activity is null once it is detached, and then the ad call is skipped.
        val activity = fragment.activity
        if (activity != null) {
            showClickIconAd(activity, ChunkedMediaDownloader(0, item, activity, fragment, view))
        }
    }
}
