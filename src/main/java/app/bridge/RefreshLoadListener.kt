/*
 * Connects SmartRefreshLayout's pull-to-refresh and load-more gestures to
 * WallpaperFragment.loadPage. It passes true for a refresh and false for a further page, along
 * with the same adapter and the layout that fired the event.
 */
package app.bridge

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshLoadListener(fragment: WallpaperFragment, adapter: WallpaperPairAdapter) :
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: WallpaperPairAdapter = adapter
    private var fragment: WallpaperFragment = fragment


    init {
        this.adapter = adapter
        this.fragment = fragment
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadPage(adapter, false, refreshLayout)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadPage(adapter, true, refreshLayout)

    }
}
