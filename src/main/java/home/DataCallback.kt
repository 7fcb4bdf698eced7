/*
 * Takes an untyped result and handles it by fragmentIndex: indexes 0 and 1 expect a Boolean, index
 * 3 expects one map, and index 2 and every other index expect a list of maps. Any map or list
 * result replaces the fragment's pendingItems, so the latest response wins. When index 3 gets an
 * empty map, it asks Utli.getData for one page and passes a new DataCallback with index 2, which
 * then replaces pendingItems with that list.
 */
package home

import com.app.pelbevan.Utli
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.blankj.utilcode.util.ActivityUtils

class DataCallback(val fragment: HomeDesktopFragment, val fragmentIndex: Int) : (Any?) -> Unit {
    override fun invoke(httpCode: Any?) {
        when (fragmentIndex) {
            0 -> {
                // The cast throws ClassCastException for anything other than a Boolean, even
                // though the value is not used afterwards.
                httpCode as Boolean
                if (ActivityUtils.getTopActivity() is LauncherActivity) {
                    // wallpaperUuid and guideStep live on the companion, so resetting them affects
                    // every fragment instance. bindGuideContent then runs only while this fragment
                    // is added.
                    if (UserAttribution.isPromoteUser() && LauncherActivity.currentPage == 1 && LauncherActivity.pageCount == 0) {
                        HomeDesktopFragment.wallpaperUuid = ""
                        HomeDesktopFragment.guideStep = 3
                        if (fragment.isAdded) {
                            fragment.bindGuideContent()
                        }
                    }
                }
            }

            1 -> {
                httpCode as Boolean
                fragment.viewModel.loadHomeAppsLoading()
            }

            2 -> {
                // The cast is unchecked, so wrong element types only fail later, when pendingItems
                // entries are read.
                val plans = httpCode as List<Map<String, Any?>>
                fragment.pendingItems.clear()
                fragment.pendingItems.addAll(plans)
            }

            3 -> {
                val map = httpCode as Map<String, Any?>
                fragment.pendingItems.clear()
                // An empty map is still stored as the single pending item before the follow-up
                // request is made.
                fragment.pendingItems.add(map)
                if (map.isEmpty()) {
                    val apiPath = "/pages?lw_type=image&page=1&pageSize=1&channel=auralaunch"
                    Utli.getData(apiPath, DataCallback(fragment, 2), UnitAction.noOpThird)
                }
            }

            else -> {
                val plans = httpCode as List<Map<String, Any?>>
                fragment.pendingItems.clear()
                fragment.pendingItems.addAll(plans)
                if (fragment.pendingItems.isNotEmpty()) {
                    val firstItem = fragment.pendingItems[0]

                }
            }
        }
        return Unit
    }
}
