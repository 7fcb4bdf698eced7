/*
 * Handles two callback roles chosen by mode. In mode 0 it receives a downloaded file name or path
 * and a status flag, and hides the loading view. On success it applies the content according to
 * data["lw_type"]: "image" decodes the file and sets it as a static wallpaper, "unity" finds the
 * matching stored UnityWallpaper and opens the system live wallpaper chooser, and any other type
 * stores the path in a preference and opens the chooser for one of two LibGdx services. It then
 * logs an analytics event, finishes the activity and records a success flag. In any other mode it
 * wires a sheet's three options to SheetClickListener.
 */
package app.wallpaper4

import ads.util.logStackTrace
import ads.util.UploadDispenser
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.collection.ArrayMap
import app.media2.OtMessageStore
import app.wallpaper3.UnityWallpaper
import com.app.pelbevan.DetailsActivity
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.welnetia.test.LibGdxLiveWallpaper
import com.welnetia.test.LibGdxLiveWallpaperAlternate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2
import java.io.File
import java.io.FileInputStream

/**
 * In mode 0, value1 must be a String and value2 a Boolean. Other modes expect a SheetBinding and a
 * BottomSheetBindingFragment, and the casts throw ClassCastException on anything else.
 */
class ApplyWallpaper(val activity: DetailsActivity, val data: Map<String, Any>, val mode: Int) : (Any, Any) -> Unit {

    override fun invoke(value1: Any, value2: Any) {
        when (mode) {
            0 -> {
                val s = value1 as String
                val aBoolean = value2 as Boolean
                activity.binding.loading.visibility = View.GONE
                // A false flag means the file is ready to apply. A true flag skips everything
                // below and only shows the string resource toast.
                if (!aBoolean) {
                    val dataType = data["lw_type"]
                    if (dataType == "image") {
                        val file = File(s)
                        // The stream is closed by use once decoding finishes. decodeStream returns
                        // null for data it cannot decode.
                        val bitmap = FileInputStream(file).use { stream -> BitmapFactory.decodeStream(stream) }
                        // A backtype of 3 uses the setBitmap call without flags, which
                        // WallpaperManager applies to both the home screen and the lock screen.
                        if (data["backtype"] == 3) {
                            WallpaperManager.getInstance(activity).setBitmap(bitmap)
                        } else {
                            val backType = (data["backtype"] as Int)
                            // For example, a backtype of 1 gives FLAG_SYSTEM (home screen only),
                            // while 2 or any other value besides 3 gives FLAG_LOCK. The cast above
                            // requires backtype to be an Int here.
                            val flag = if (backType == 1) WallpaperManager.FLAG_SYSTEM else WallpaperManager.FLAG_LOCK
                            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, flag)
                        }
                    } else if (dataType == "unity") {
                        // Only ActivityNotFoundException is caught here, so any other exception
                        // from the lookup leaves the method before the analytics and finish steps.
                        try {
                            OtMessageStore.getPendingInstance()!!.fetchInstalledApps("on apply package")
                            // s is treated as a folder name under the app's downloadedThemes
                            // directory, and only that name is used for the lookup below.
                            val fUnityTheme = File(Utils.getApp().filesDir.absolutePath, "downloadedThemes/$s")
                            if (i_2.b == null) {
                                i_2.b = i_2(activity, 1)
                            }
                            val themeName = fUnityTheme.name
                            // Look up the downloaded theme by its folder name
                            var uss: UnityWallpaper? = null
                            // The first wallpaper whose name equals the folder name is taken. A
                            // match must exist, because uss is asserted non-null next.
                            for (wallpaper in OtMessageStore.getPendingInstance()!!.target as ArrayList<UnityWallpaper>) {
                                if (wallpaper.name == themeName) {
                                    uss = wallpaper
                                    break
                                }
                            }
                            val startIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            // Only Unity themes save a preview and open the chooser. For other
                            // themes nothing is started, but the analytics and finish steps below
                            // still run.
                            if (uss!!.isUnity) {
                                UploadDispenser.saveWallpaperPreview(activity, uss)
                                startIntent.putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    ComponentName(
                                        activity.packageName,
                                        "com.wave.livewallpaper.unity.UnityWallpaperService"
                                    )
                                )
                                try {
                                    // The result for request code 1100 comes back to the activity.
                                    // A missing chooser is reported by the inner catch with its
                                    // own toast.
                                    activity.startActivityForResult(startIntent, 1100)
                                } catch (e: ActivityNotFoundException) {
                                    logStackTrace(e)
                                    Toast.makeText(activity, "Live wallpaper not supported", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(activity, "your phone does not support this wallpaper", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val fAPK = File(
                            Utils.getApp().filesDir.absolutePath,
                            "downloadedThemes/$s"
                        )
                        // True when the main LibGdx wallpaper is currently in use, so the alternate service is applied
                        val isLiveWallpaper: Boolean
                        // Picks which of the two LibGdx services to request. If
                        // LibGdxLiveWallpaper is already active, the alternate service is chosen,
                        // so the chooser is given a component other than the one already running.
                        isLiveWallpaper =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                run running@{
                                    val manager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                    var serviceInfo: ActivityManager.RunningServiceInfo
                                    // Scans every running service. The labeled return yields false
                                    // once the iterator runs out, and the loop ends with true at
                                    // the first service whose class name matches.
                                    val otherRunningServices = manager.getRunningServices(Int.MAX_VALUE)
                                    val iterator = otherRunningServices.iterator()
                                    do {
                                        if (!iterator.hasNext()) {
                                            return@running false
                                        }
                                        serviceInfo = iterator.next()
                                    } while (!serviceInfo.service.className
                                            .equals(LibGdxLiveWallpaper::class.java.name)
                                    )
                                    true
                                }
                            } else {
                                // Below API 33 the current live wallpaper's component is checked
                                // instead. wallpaperInfo is null when a static image is set, which
                                // counts as not running.
                                val info =
                                    WallpaperManager.getInstance(Utils.getApp()).wallpaperInfo
                                info != null && info.component.className
                                    .equals(LibGdxLiveWallpaper::class.java.name)
                            }

                        // The path is stored under the key that pairs with the service chosen
                        // below: the alternate key with the alternate service, and the plain key
                        // otherwise.
                        UploadDispenser.savePref(
                            activity.applicationContext,
                            if (isLiveWallpaper) "wallpaper_disk_path_alternate" else "wallpaper_disk_path",
                            fAPK.absolutePath
                        )
                        try {
                            val pickWallpaper =
                                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            pickWallpaper.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                ComponentName(
                                    activity.applicationContext,
                                    if (isLiveWallpaper) LibGdxLiveWallpaperAlternate::class.java else LibGdxLiveWallpaper::class.java
                                )
                            )
                            // Unlike the Unity branch, this starts without a request code, so no
                            // result comes back to the activity.
                            activity.startActivity(pickWallpaper)
                        } catch (a: ActivityNotFoundException) {
                            Toast.makeText(
                                activity,
                                "your phone does not support this wallpaper",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Reached after every lw_type branch that does not throw, even when the Unity
                    // branch started nothing.
                    val params = ArrayMap<String, Any?>()
                    params.put("Type", if (activity.isVip) "VIP" else "Default")
                    params.put("id", data["uuid"])
                    MyAnalyticsHelper.logEvent("WallPaper_Apply_Success", params as Map<String, Any>)
                    // finish does not end this method, so the preference write below still runs.
                    activity.finish()
                    SPUtils.getInstance().put("SP_WALLPAPER_APPLY_SUCCESS", true)
                } else Toast.makeText(activity, 2131952351, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Attaches a listener to each of the sheet's three options, with a listener mode
                // one less than the option number. The sheet is passed on so the download callback
                // can dismiss it.
                val binding = value1 as SheetBinding
                val sheet = value2 as BottomSheetBindingFragment
                binding.option1.setOnClickListener(SheetClickListener(activity, data, sheet, 0))

                binding.option2.setOnClickListener(SheetClickListener(activity, data, sheet, 1))

                binding.option3.setOnClickListener(SheetClickListener(activity, data, sheet, 2))
            }
        }
    }
}
