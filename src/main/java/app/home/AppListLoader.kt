/*
 * Loads the launchable apps on the IO dispatcher and publishes them to the view model's apps
 * value.
 */
package app.home

import android.util.Log
import app.launcher.AppsManager
import com.privelor.launcherhsdprosdio.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        try {
            val appList = withContext(Dispatchers.IO) {
                AppsManager.loadLaunchableApps(App.instance)
            }

            viewModel.apps.value = appList

        } catch (e: Exception) {
            // If loading fails, the apps value keeps its previous content and the error is only
            // logged.
            Log.e(viewModel.tag, "getApps: ", e)
        }
    }
}
