/*
 * Handles clicks for setting rows and for wallpaper category tabs, with the branch chosen by a
 * kind code and the inputs stored positionally in args. Kind 0 forwards to SettingAdapter's row
 * callback. Kind 1 switches categories in WallpaperFragment, and every other kind does the same in
 * MainActivity. A category switch saves the current list and page under the old index in a
 * per-category cache, then restores the new category from that cache or triggers a fresh refresh.
 */
package app.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ThemeAdapter
import app.bridge.WallpaperFragment
import app.wallpaper4.OptionListAdapter
import com.app.pelbevan.MainActivity
import com.app.pelbevan.WallpaperCacheData
import com.privelor.launcherhsdprosdio.entity.SettingItem

class MultiClickListener : View.OnClickListener {
    /**
     * The value 0 is fixed by the first constructor; the second constructor passes its kind in, so
     * it should be 1 or higher to avoid the setting-row branch.
     */
    private val kind: Int
    /**
     * Each slot's type depends on kind, and onClick reads the slots back by index and casts them,
     * so the order set in the constructors must match.
     */
    private val args: Array<out Any?>

    constructor(adapterHelp: SettingAdapter, holder: SettingViewHolder, position: Int, item: SettingItem) {
        kind = 0
        // The stored order (adapter, position, holder, item) differs from the parameter order, and
        // onClick relies on this stored order.
        args = arrayOf<Any?>(adapterHelp, position, holder, item)
    }

    constructor(wallpaperHelp: Any?, position: Int, adapter: RecyclerView.Adapter<*>, categoryAdapter: RecyclerView.Adapter<*>, kind: Int) {
        this.kind = kind
        args = arrayOf(wallpaperHelp, position, adapter, categoryAdapter)
    }

    override fun onClick(view: View?) {
        if (kind == 0){
        val self = args[0] as SettingAdapter
        val position = args[1] as Int
        val holder = args[2] as SettingViewHolder
        val item = args[3] as SettingItem
        self.onSettingItemClick.invoke(holder.itemView, position, item)
        } else if (kind == 1) {
            val self = args[0] as WallpaperFragment
            val position = args[1] as Int
            val adapter =args[2] as RecyclerView.Adapter<*>
            val categoryAdapter =args[3] as ThemeAdapter

            // Tapping the tab that is already selected does nothing, unless a colour theme is
            // active; in that case the same tab reloads as a category.
            if (self.selectedIndex != position || self.useColorThemes) {

                // The current list is copied before being cached under the old index, so later
                // changes to self.data do not alter the saved snapshot.
                var data = self.sparseArray.get(self.selectedIndex) as WallpaperCacheData?

                if (data == null) {
                    data = WallpaperCacheData()
                    data.data = ArrayList(self.data)
                    data.page = self.page
                    self.sparseArray.put(self.selectedIndex, data)
                }else{
                    data.data = ArrayList(self.data)
                    data.page = self.page
                    self.sparseArray.put(self.selectedIndex, data)
                }

                self.binding!!.refresh.visibility = View.VISIBLE
                self.binding!!.leftPanel.visibility = View.GONE

                // For example, going from index 2 to 5 the first time finds no cache for 5 and
                // refreshes from the start; going back to 2 restores the list and page saved on
                // the way out.
                val temp = self.sparseArray.get(position) as WallpaperCacheData?
                if (temp == null) {
                    self.binding!!.list.scrollToPosition(0)
                    self.selectedIndex = position
                    self.useColorThemes = false
                    self.binding!!.refresh.autoRefresh()
                }else{
                    self.selectedIndex = position
                    self.useColorThemes = false

                    val page = temp.page
                    self.page = page
                    self.data = temp.data
                    // A cached but empty list is treated like a missing one and reloaded through
                    // the refresh view.
                    if ((self.data.size) == 0) {
                        self.binding!!.refresh.autoRefresh()
                    }else{
                        adapter.notifyDataSetChanged()
                        self.loadPage(adapter)
                    }
                }
                // The category list is redrawn in every switching case, so its rows rebind against
                // the new selectedIndex.
                categoryAdapter.notifyDataSetChanged()
            }
        }else{
            // This branch mirrors kind 1, using MainActivity's mIndex, categoryIndex, pageNumber
            // and useColorTheme, and passing false and null to loadPage.
            val self = args[0] as MainActivity
            val position = args[1] as Int
            val adapter =args[2] as RecyclerView.Adapter<*>
            val categoryAdapter =args[3] as OptionListAdapter

            if (self.categoryIndex != position || self.useColorTheme) {

                var data = self.mIndex.get(self.categoryIndex) as WallpaperCacheData?

                if (data == null) {
                    data = WallpaperCacheData()
                    data.data = ArrayList(self.data) as List<Map<String, Any>>
                    data.page = self.pageNumber
                }else{
                    data.data = ArrayList(self.data) as List<Map<String, Any>>
                    data.page = self.pageNumber
                }
                // Unlike kind 1, the put happens once after both branches; the effect is the same.
                self.mIndex.put(self.categoryIndex, data)

                self.mainBinding.refreshView.visibility = View.VISIBLE
                self.mainBinding.contentView.visibility = View.GONE

                val temp = self.mIndex.get(position) as WallpaperCacheData?
                if (temp == null) {
                    self.mainBinding.recyclerView.scrollToPosition(0)
                    self.categoryIndex = position
                    self.useColorTheme = false
                    self.mainBinding.refreshView.autoRefresh()
                }else{
                    self.categoryIndex = position
                    self.useColorTheme = false

                    val page = temp.page
                    self.pageNumber = page
                    self.data = temp.data
                    if ((self.data.size) == 0) {
                        self.mainBinding.refreshView.autoRefresh()
                    }else{
                        adapter.notifyDataSetChanged()
                        self.loadPage(adapter, false, null)
                    }
                }
                categoryAdapter.notifyDataSetChanged()
            }

        }
    }

}
