package net.pubnative.lite.sdk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.model.AppInfo
import app.ui.MultiActionClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.privelor.launcherhsdprosdio.R
import home.HomeDesktopFragment
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata

/**
 * This app's merged long-click listener; 11: a long press on a recent app of the HomeDesktopFragment
 * [target] opens a popup whose "App info" entry opens the app's details screen.
 */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : OnItemChildLongClickListener,
    BinarySearchSeeker.SeekTimestampConverter {
    // 16: FLAC seek target, the sample number of the FlacStreamMetadata [target] at timeUs.
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).getSampleNumber(timeUs)

    override fun onItemChildLongClick(adapter: BaseQuickAdapter, view: View, position: Int): Boolean {
        when (kind) {
            11 -> {
                val appInfo = adapter.items[position] as AppInfo
                val content = LayoutInflater.from(view.context).inflate(R.layout.popup_app_menu, null)
                val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                content.findViewById<View>(R.id.app_uninstall).visibility = View.GONE
                content.findViewById<View>(R.id.app_info).setOnClickListener(MultiActionClickListener(target as HomeDesktopFragment, 2, popup, appInfo))
                popup.showAsDropDown(view)
                return true
            }
        }
        return false
    }
}
