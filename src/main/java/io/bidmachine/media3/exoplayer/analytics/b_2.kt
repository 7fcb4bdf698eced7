package io.bidmachine.media3.exoplayer.analytics

import android.view.View
import ads.util.showClickIconAd
import app.ui.adapter.MultiItemProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import home.HomeDesktopFragment
import home.RecentAppCloseListener

/**
 * This app's merged item-click listener; 18: a tap on the desktop's recent-app row of the
 * HomeDesktopFragment [target] (click-icon ad, then the app starts), [source] the row's adapter.
 */
class b_2(@JvmField val target: Any?, @JvmField val source: Any?, @JvmField val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter, view: View, position: Int) {
        when (kind) {
            18 -> {
                val activity = (target as HomeDesktopFragment).activity ?: return
                showClickIconAd(activity, RecentAppCloseListener(adapter, position, source as MultiItemProvider))
            }
        }
    }
}
