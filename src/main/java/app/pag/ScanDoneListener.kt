/*
 * Handles paging and row taps on the scan-result screen: each load-more request advances the
 * activity's shared page counter and asks the view model for that page, and tapping a row opens
 * the news detail screen with that row's URL.
 */
package app.pag

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.listener.Callback2
import app.listener.OnViewActionListener
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.privelor.launcherhsdprosdio.page.information.NewsInfoActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity

class ScanDoneListener(private val activity: ScanProcessDoneActivity) : Callback2, OnViewActionListener {
    override fun onLoadMore() {
        // The counter moves before the request, so the result observer sees the new page number.
        activity.state ++
        activity.viewModel.loadPage(activity.state, activity.emptyText)
    }

    override fun onViewAction(adapter: ScanResultAdapter, view: View, position: Int) {
        val data = adapter.items[position] as InformationBean
        val intent = Intent(activity, NewsInfoActivity::class.java)
        intent.putExtra("URL", data.url)
        activity.startActivity(intent)

    }
}
