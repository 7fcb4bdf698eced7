/*
 * Handles a failed page load for WallpaperFragment. It closes whichever SmartRefreshLayout
 * animation was running and marks it unsuccessful, hides the list in favour of binding.leftPanel,
 * and shows an error toast. Like the success path, it does nothing once the fragment is no longer
 * added.
 */
package app.bridge

import android.view.View
import android.widget.Toast
import com.privelor.launcherhsdprosdio.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LoadFailedCallback(fragment: WallpaperFragment, refresh: Boolean, refreshLayout: RefreshLayout?) : () -> Unit {

    private var refresh : Boolean = refresh
    private var refreshLayout : RefreshLayout? = refreshLayout
    private var fragment : WallpaperFragment = fragment

    init {
        this.refresh = refresh
        this.refreshLayout = refreshLayout
        this.fragment = fragment
    }

    override fun invoke() {

        fragment.run {

            if (isAdded) {
                if (refresh) {
                    (refreshLayout as SmartRefreshLayout?)?.finishRefresh(0, false, null)
                } else {
                    (refreshLayout as SmartRefreshLayout?)?.finishLoadMore(false)
                }

                // Runs for both refresh and load-more failures, so a failed load-more also hides
                // items that were already shown.
                binding.refresh.visibility = View.GONE
                binding.leftPanel.visibility = View.VISIBLE


                Toast.makeText(context, getString(R.string.error_while_load_data_try_again), Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }
}
