/*
 * Builds the home row by loading the launchable apps on the IO dispatcher and ordering them by
 * their position in AppsManager.recentApps. The row is then topped up with random picks until it
 * holds five apps, or every app if there are fewer. Each pick is added to recentApps, saved as
 * JSON under HOME_APP and passed to addRecentApp. The result goes to the view model's homeApps.
 */
package app.home

import android.util.Log
import app.launcher.AppsManager
import app.model.AppInfo
import com.privelor.launcherhsdprosdio.App
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeAppsLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        try {
            val appList = withContext(Dispatchers.IO) {
                AppsManager.loadLaunchableApps(App.instance)
            }

            val recentApps = AppsManager.recentApps
            // There is one slot per saved name, so an app whose name is at index i lands in slot
            // i. Saved names with no launchable app leave null slots, which filterNotNull drops.
            val sortedRecentApps = arrayOfNulls<AppInfo>(recentApps.size)

            for (sortedIdx in (0 until recentApps.size)) {
                sortedRecentApps[sortedIdx] = null
            }

            // Place each launchable app at its position in the saved home list.
            for (app in appList) {
                val index = AppsManager.recentApps.indexOf(app.name)
                if (index != -1) {
                    sortedRecentApps[index] = app
                }
            }

            val showArray = sortedRecentApps.filterNotNull().toTypedArray()
            val shownApps = mutableListOf<AppInfo>()

            shownApps.addAll(showArray)

            // Fill up to five home apps with random launchable apps and save each pick.
            while (shownApps.size < minOf(5, appList.size)) {
                val randomApp = appList.random()
                if (!shownApps.contains(randomApp)) {
                    val name = randomApp.name
                    val recentApps = AppsManager.recentApps
                    if (name !in recentApps) {
                        recentApps.add(name)
                    }

                    SPUtils.getInstance().put(
                        "HOME_APP",
                        Gson().toJson(recentApps)
                    )
                    shownApps.add(randomApp)
                    AppsManager.addRecentApp(randomApp.name)
                }
            }

            Log.d(viewModel.tag, "getHomeApps#showArray: $shownApps")
            viewModel.homeApps.value = shownApps

        } catch (e: Exception) {
            Log.e(viewModel.tag, "getApps: ", e)
        }
    }
}
