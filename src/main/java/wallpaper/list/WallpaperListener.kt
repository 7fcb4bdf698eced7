/*
 * Handles the user's actions on ImageListFragment's grid: loading the next page, pull-to-refresh
 * and opening an item. It reads and writes the fragment's `page`, `sectionTitle`, `binding`,
 * `viewModel` and `shownIds` directly. Its callbacks therefore need the fragment's binding and
 * view model to be set up before they run.
 */
package wallpaper.list

import android.content.Intent
import android.view.View
import com.privelor.launcherhsdprosdio.entity.WallpaperImage
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dispatch.DispatchRunnable

class WallpaperListener(
    val fragment: ImageListFragment
) : OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    override fun onLoadMore() {
        // The page number goes up before the request is made, and the fragment's error observer
        // lowers it again if the load fails.
        fragment.page++
        fragment.viewModel.loadWallpapers(fragment.page, fragment.sectionTitle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Posts DispatchRunnable on the refresh layout so that it runs after 1000 ms.
        fragment.binding!!.refreshLayout.postDelayed(
            DispatchRunnable(
                fragment,
                9,
            ),
            1000L,
        )
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter,
        view: View,
        position: Int,
    ) {
        val image = adapter.data[position] as WallpaperImage
        // A click is ignored while the fragment has no context.
        val context = fragment.context ?: return
        val id = PreviewActivity.DEFAULT_CODE
        val url = image.content_url
        // The flag is true only when this item's id is in `shownIds`.
        val isVip = fragment.shownIds.contains(image.id.toString())
        SPUtils.getInstance().put("re-download", true)

        val intent = Intent(context, PreviewActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("VIP", isVip)
        context.startActivity(intent)
    }
}
