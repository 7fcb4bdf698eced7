/*
 * Delivers LiveData list updates to the fragment chosen by type. Type 0 refills HomeAppFragment's
 * apps and updates its adapter, and any other value refills HomeDesktopFragment's adapterItems. A
 * target that does not match its type makes the cast throw ClassCastException.
 */
package ui.home

import androidx.lifecycle.Observer
import app.model.AppInfo
import home.HomeDesktopFragment
import wallpaper.BindingFragment

class ListChangeObserver(val target: BindingFragment<*>, val type: Int) :
    Observer<Any?> {
    override fun onChanged(list: Any?) {
        list as List<*>?

        when (type) {
            0 -> {
                (target as HomeAppFragment).apply {
                    apps.clear()
                    // A null list leaves the app grid empty, while the desktop branch below
                    // ignores null and keeps its current items.
                    if (apps.isEmpty() && list != null) {
                        apps.addAll(list as List<AppInfo>)
                    }
                    adapter?.updateAppList(apps)
                }
            }

            else -> {
                (target as HomeDesktopFragment).apply {
                    if (list != null) {
                        adapterItems.clear()
                        adapterItems.addAll(list as List<Any>)
                        adapter?.setItems(adapterItems)
                    }
                }
            }
        }
    }
}
