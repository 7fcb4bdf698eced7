package com.smaato.sdk.core.ui

import android.view.View
import androidx.core.view.isVisible
import com.app.pelbevan.DetailsActivity
import ads.util.showClickIconAd
import app.util2.AppUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.smaato.sdk.core.remoteconfig.global.e
import org.greenrobot.eventbus.EventBus
import ui.home.SwipePageEvent

/**
 * This app's merged click listener on the launcher desktop:
 * 3: the wallpaper guide text, 4: the wallpaper card (click-icon ad, then the wallpaper feed);
 * 5: the all-apps card (shows the app drawer);
 * 6: DetailsActivity's loading overlay, which only swallows clicks.
 */
class a_2(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3, 4 -> {
                val activity = ActivityUtils.getActivityByContext(v.context) as? LauncherActivity ?: return
                val fragment = activity.homeFragment.homeDesktopFragment
                val type = when {
                    kind == 3 -> "First_Introduce"
                    fragment != null && fragment.binding.ivWallpaperTip.isVisible -> "Second_Introduce"
                    else -> "Default"
                }
                AppUtils2.logIconClick("Wallpaper", type)
                fragment?.let {
                    it.binding.ivWallpaperTip.visibility = View.GONE
                    it.setGuideStep(0)
                }
                showClickIconAd(activity, e(activity, 12))
            }
            5 -> EventBus.getDefault().post(SwipePageEvent(0))
            6 -> DetailsActivity.noOp(v)
        }
    }
}
