/*
 * Load-more and refresh both set activity.page, then call viewModel.loadPage with it and
 * activity.query. InformationDataObserver reads the same page number to clear the list on page 1,
 * or to step back after a later page fails.
 */
package app.information

import android.content.Intent
import android.view.View

import app.listener.Callback2
import app.listener.OnViewActionListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.privelor.launcherhsdprosdio.page.information.InformationActivity
import com.privelor.launcherhsdprosdio.page.information.NewsInfoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * InformationActivity's list events: load-more asks for the next page, an item tap opens the
 * article, and pull-to-refresh reloads page 1.
 */
class InformationEventHandler(val activity: InformationActivity) : Callback2, OnViewActionListener, OnRefreshListener {
    override fun onLoadMore() {
        // The page is raised before the request, so a failure on this page is undone by the
        // observer.
        activity.page++
        activity.viewModel.loadPage(activity.page, activity.query)
    }

    override fun onViewAction(adapter: BaseQuickAdapter, view: View, position: Int) {
        // This assumes every adapter item is an InformationBean.
        val item = adapter.data[position] as InformationBean
        val intent = Intent(activity, NewsInfoActivity::class.java)
        intent.putExtra("URL", item.url)
        activity.startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes the observer replace the shown list rather than append to it.
        activity.page = 1
        activity.viewModel.loadPage(activity.page, activity.query)
    }
}
