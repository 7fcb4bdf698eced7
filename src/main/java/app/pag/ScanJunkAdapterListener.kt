/*
 * Serves the news list on the junk-done screen. Load-more asks the view model for the next page,
 * and tapping an item opens its URL in NewsInfoActivity.
 */
package app.pag

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.listener.Callback2
import app.listener.OnViewActionListener
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.privelor.launcherhsdprosdio.page.information.NewsInfoActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity

class ScanJunkAdapterListener(
    private val activity: ScanJunkDoneActivity
) : Callback2, OnViewActionListener {
    override fun onLoadMore() {
        // type acts as the page number and must rise before the request, for example from 1 to 2
        // to fetch the second page.
        activity.type++
        activity.viewModel.loadPage(activity.type, activity.source)
    }

    override fun onViewAction(adapter: ScanResultAdapter, view: View, position: Int) {
        val item =
            adapter.data[position] as InformationBean
        val intent = Intent(activity, NewsInfoActivity::class.java)
        intent.putExtra("URL", item.url)
        activity.startActivity(intent)
    }
}
