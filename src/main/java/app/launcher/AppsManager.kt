/*
 * Keeps the launcher's app data in one process-wide object: the shared launchableApps list, and a
 * newest-first recentApps list saved as JSON on every change. loadLaunchableApps queries launcher
 * activities, trims labels and redraws icons as small bitmaps. It drops this app and any
 * configured hidden packages, then puts labels without a Latin letter first, ordered through
 * AppLabelComparator by toPinyinInitials, and Latin labels after them. The other helpers read
 * packages, labels and icons from PackageManager or open the system uninstall screen.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.App
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

import app.pinyin.PinyinDictionary
import app.model.AppInfo

import java.util.Properties

import ads.util.LogUtil

object AppsManager {
    val launchableApps = ArrayList<AppInfo>()

    val popularAppNames = arrayOf(
        "TikTok",
        "Instagram",
        "Facebook",
        "WhatsApp",
        "YouTube",
        "Messenger",
        "Snapchat",
        "Gmail",
        "Maps",
        "Amazon",
        "Spotify",
        "Netflix",
        "Chrome",
        "Cash App",
        "Venmo",
        "Twitter",
        "Uber",
        "DoorDash",
        "Zoom",
        "Disney"
    )
    /**
     * addRecentApp keeps this newest first, without repeats and at most 20 long, and saves it
     * under the HOME_APP key.
     */
    val recentApps = ArrayList<String>()

    fun addRecentApp(name: String) {
        // Moves an existing name to the front instead of adding a second copy: with [A, B, C],
        // adding C gives [C, A, B].
        if (recentApps.contains(name)) {
            recentApps.remove(name)
        }
        recentApps.add(0, name)
        // keep only the 20 most recent entries
        if (recentApps.size > 20) {
            try {
                if (19 >= recentApps.size) {
                    throw IndexOutOfBoundsException("Invalid index: 19")
                }
                // Drops every entry from index 20 on; with 21 entries only the last, oldest one is
                // removed.
                recentApps.subList(20, recentApps.size).clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The whole list is written as one JSON array string on every call, so the stored copy
        // matches the list right after each call.
        SPUtils.getInstance().put("HOME_APP", Gson().toJson(recentApps))
    }

    /**
     * Re-reads each package's ApplicationInfo by name; a package that can no longer be found
     * throws NameNotFoundException and is logged and skipped.
     */
    fun getInstalledThirdPartyApps(context: Context): ArrayList<PackageInfo> {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(0)
        val thirdPartyApps = ArrayList<PackageInfo>()

        for (packageInfo in packages) {
            try {
                val appInfo = packageManager.getApplicationInfo(packageInfo.packageName, 0)

                // Điều kiện: đã cài đặt, không phải hệ thống, không disable, không bị dừng
                val isClickable = (appInfo.flags and ApplicationInfo.FLAG_INSTALLED) != 0 &&
                        (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        appInfo.enabled &&
                        (appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0 && // loại trừ app đã bị dừng
                        packageInfo.packageName != context.packageName // loại trừ chính app này

                if (isClickable) {
                    thirdPartyApps.add(packageInfo)
                }

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        return thirdPartyApps
    }


    /**
     * Any exception while loading the icon is printed and becomes null, so callers must handle a
     * missing icon.
     */
    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            val appInfo = packageInfo.applicationInfo
            context.packageManager.getApplicationIcon(appInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Trả về label của ứng dụng hoặc package name nếu không tìm thấy label
     */
    fun getAppLabel(context: Context, pkgInfo: PackageInfo): String? {
        val pm = context.packageManager
        var sa: String? = null
        // Tries the localized string behind labelRes from the app's own resources first; a
        // labelRes of 0 or a missing resource falls through to nonLocalizedLabel, then the package
        // name.
        if (pm != null) {
            try {
                // applicationInfo can be null
                val appInfo = pkgInfo.applicationInfo
                if (appInfo != null) {
                    val res = pm.getResourcesForApplication(appInfo)
                    val labelRes = appInfo.labelRes
                    if (labelRes != 0) {
                        try {
                            sa = res.getString(labelRes)
                        } catch (e: Resources.NotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        if (sa == null) {
            val appInfo = pkgInfo.applicationInfo
            var nonLocalizedLabel: CharSequence? = null
            if (appInfo != null) {
                nonLocalizedLabel = appInfo.nonLocalizedLabel
            }
            sa = if (nonLocalizedLabel != null) nonLocalizedLabel.toString() else pkgInfo.packageName
        }
        return sa
    }


    /**
     * Returns an empty string, not null, when the package is not installed, because the
     * NameNotFoundException is swallowed.
     */
    fun getAppNameByPackage(context: Context, packageName: String): String {
        var appName = ""
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, 0)
            appName = packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return appName
    }


    /**
     * Each launcher activity is its own ResolveInfo, so an app with two launcher activities yields
     * two entries with the same label and package.
     */
    @Synchronized
    fun loadLaunchableApps(context: App): ArrayList<AppInfo> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val info = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA)
        // The drawer and the desktop load on IO threads at once: the shared list is cleared and
        // refilled one load at a time, and each caller gets its own copy.
        launchableApps.clear()
        val appInfoUpperList: MutableList<AppInfo> = ArrayList()
        val appInfoLowerList: MutableList<AppInfo> = ArrayList()

        for (ri in info) {
            var appName = pm.getApplicationLabel(ri.activityInfo.applicationInfo)
            // drop leading whitespace from the label
            var sb: CharSequence = ""
            // Finds the first non-whitespace character: "  Maps" becomes "Maps", and an empty or
            // all-whitespace label stays "".
            for (i in 0 until appName.length) {
                if (!appName[i].isWhitespace()) {
                    sb = appName.subSequence(i, appName.length)
                    break
                }
            }

            appName = sb.toString()

            val drawable_app = ri.activityInfo.applicationInfo.loadIcon(pm)
            val w = 32
            val h = 32
            // Draws the icon into a square ARGB bitmap 32 times the screen density wide,
            // truncated; density 2.75 gives 88 by 88 pixels, density 1.33 gives 42.
            val b: Bitmap = Bitmap.createBitmap(
                (w * context.resources.displayMetrics.density).toInt(),
                (h * context.resources.displayMetrics.density).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            drawable_app.setBounds(0, 0, c.width, c.height)
            drawable_app.draw(c)
            val icon: Drawable = BitmapDrawable(context.resources, b)
            val packageName = ri.activityInfo.packageName
            val label = appName
            val app = AppInfo(label, icon, packageName)
            app.name = label
            app.icon = icon
            app.packageName = packageName

            // Read once per activity; only promoted users get a hide list, and contains does a
            // substring match, so a package is dropped when its name appears anywhere in that
            // string.
            val hidePackage =
                if (UserAttribution.isPromoteUser()) FBVal.getString("Hide_Package", "") else ""
            LogUtil.logWithTag("getApps#hidePackage: ", hidePackage, "AppsManager")
            if (ri.activityInfo.packageName != context.packageName && !hidePackage.contains(
                    ri.activityInfo.packageName
                )
            ) {
                // A label with any ASCII letter goes to appInfoLowerList, so "QQ Music" lands
                // there; labels with none, including digit-only or empty ones, go to
                // appInfoUpperList.
                var flag = false
                for (i in 0 until appName.length) {
                    val chart = appName[i]
                    if (chart in 'a'..'z' || chart in 'A'..'Z') {
                        appInfoLowerList.add(app)
                        flag = true
                        break
                    }
                }
                if (!flag)
                    appInfoUpperList.add(app)
            }
        }

        // Non-Latin labels come first, compared by their initials; mode 0 makes FunctionComparator
        // cast the Int result to Number, and the stable sortedWith keeps query order for equal
        // initials.
        launchableApps.addAll(appInfoUpperList.sortedWith(FunctionComparator(AppLabelComparator, 0)))

        // Latin labels follow, ignoring case, so "chrome" sorts before "Zoom" and "Amazon" ties
        // with "amazon".
        launchableApps.addAll(appInfoLowerList.sortedWith { obj1, obj2 ->
            obj1.name.compareTo(obj2.name, true)
        })

        return ArrayList(launchableApps)
    }


    /** Starts the system uninstall of [packageName]; the system asks the user again. */
    fun uninstallAppAsync(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, android.net.Uri.parse("package:$packageName"))
        // Needed because the Context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Emits one character per input character: the first letter of the first dictionary reading
     * when a usable entry exists, otherwise the character itself.
     */
    fun toPinyinInitials(chinese: String): String {
        val pinyinStringBuilder = StringBuilder()
        for (i in chinese.toCharArray().indices) {
            // The key is the character code in uppercase hex without padding, e.g. 'A' (65) gives
            // "41".
            val hashMapPinyins = String.format("%X", chinese.toCharArray()[i].code)

            //get pinyins from dictionary
            val dictionaryStore = PinyinDictionary.pinyinTable
            var pinyins = (dictionaryStore.target as Properties).getProperty(hashMapPinyins)
            val multiplePinyins: Array<String>?

            if (pinyins == null || pinyins == "(none0)" || pinyins.startsWith("(").not() || pinyins.endsWith(
                    ")"
                ).not()
            ) {
                pinyins = null
            }

            if (pinyins != null) {
                // Takes the text between the first "(" and last ")" and splits on commas, so
                // "(ab1,cd2)" gives ["ab1", "cd2"] and the initial 'a'.
                multiplePinyins = pinyins.substring(
                    pinyins.indexOf("(") + 1,
                    pinyins.lastIndexOf(")")
                ).split(",")
                    .toTypedArray()
            } else {
                multiplePinyins = null
            }

            //if dictionary have no pinyins, then add original string.
            if (multiplePinyins == null || multiplePinyins.isEmpty()) {
                pinyinStringBuilder.append(chinese.toCharArray()[i])
            } else {
                // first letter of the first pinyin reading
                pinyinStringBuilder.append(multiplePinyins[0][0])
            }
        }

        // Uppercasing also applies to characters copied unchanged, so "ab" with no entries becomes
        // "AB".
        return pinyinStringBuilder.toString().uppercase()
    }


}
