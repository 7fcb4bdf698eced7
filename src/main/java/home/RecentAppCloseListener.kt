/*
 * Runs when the close callback fires. It takes the app at the stored index from the adapter's
 * items, logs a recent-use event and an icon click, then launches that app with the provider's
 * context.
 */
package home

import adshow.CloseListener
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.model.AppInfo
import app.ui.adapter.MultiItemProvider
import app.util2.AppUtils2
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper

class RecentAppCloseListener(
    private val allAppsPage: ScanResultAdapter,
    private val appIndex: Int,
    private val recentsSource: MultiItemProvider
) : CloseListener {
    override fun onClose() {
        // The cast throws if the item at appIndex is not an AppInfo, and an out-of-range index
        // also throws.
        val appInfo = allAppsPage.items[appIndex] as AppInfo
        MyAnalyticsHelper.logEvent("Click_Recent_Use")
        AppUtils2.logIconClick(appInfo.name, "Default")
        AppUtils2.startApp(recentsSource.getContext(), appInfo)
    }
}
