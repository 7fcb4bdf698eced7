package com.unity3d.services.ads.gmascar.managers

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.BannerAdListener as V22BannerListener
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.BannerPaidEventListener as V22BannerPaid
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.InterstitialLoadCallback as V22InterstitialLoad
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.InterstitialPaidEventListener as V22InterstitialPaid
import com.privelor.launcherhsdprosdio.dialog.PermissionDialogActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity

/**
 * Merged runnable (app code under an SDK-named package), [kind] selects the case:
 * 12: after the cleaner's storage-access request: closes the request sheet ([arg]) and, when the
 * access is already there, goes on to the junk scan from the Activity [target]; else, when the
 * all-files access screen was opened for it, puts the permission hint over that screen.
 * 25–29: the v22 GAM adapter's load/paid-event hand-offs ([target] the listener, [arg] the GMA value).
 */
class a_2(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val activity = target as Activity
                (arg as BottomSheetDialog?)?.dismiss()
                val permission = if (Build.VERSION.SDK_INT <= 29) "android.permission.WRITE_EXTERNAL_STORAGE" else "android.permission.READ_EXTERNAL_STORAGE"
                val allFiles = Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()
                val granted = (Build.VERSION.SDK_INT > 32 || ContextCompat.checkSelfPermission(activity, permission) == 0) && allFiles
                if (granted && !activity.isFinishing) {
                    activity.startActivity(Intent(activity, ScanJunkActivity::class.java))
                } else if (!allFiles) {
                    activity.startActivity(Intent(activity, PermissionDialogActivity::class.java))
                }
            }
            // 25–29: BidMachine's v22 GAM adapter hands its GMA callbacks on to its static dispatch methods.
            25 -> V22BannerListener.dispatchLoadFailed(target as V22BannerListener, arg as LoadAdError)
            26 -> V22BannerPaid.dispatchPaidEvent(target as V22BannerPaid, arg as AdValue)
            27 -> V22InterstitialLoad.dispatchLoadFailed(target as V22InterstitialLoad, arg as LoadAdError)
            28 -> V22InterstitialLoad.dispatchLoadedAd(target as V22InterstitialLoad, arg as AdManagerInterstitialAd)
            29 -> V22InterstitialPaid.dispatchPaidEvent(target as V22InterstitialPaid, arg as AdValue)
        }
    }
}
