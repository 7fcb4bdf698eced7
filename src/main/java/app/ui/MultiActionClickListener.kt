/*
 * One click listener serves several screens. Mode picks a branch, and each branch casts owner,
 * view and data to the types it expects, so a wrong combination throws ClassCastException at click
 * time. Mode 0 asks for storage access, and modes 1 and 2 open the system app-details page for an
 * AppInfo's package and close a popup. Mode 3 closes a dialog and requests a rewarded ad. Modes 4
 * to 6 forward an image tap to the adapter's item listener, and any other mode forwards to
 * ProcessAdapter's listener. Branches that open system settings set AppConfig.isResumeEnabled to
 * false.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import app.model.AppInfo
import com.app.pelbevan.DetailsActivity
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unity3d.services.ads.gmascar.managers.a_2

import ads.CacheConfig
import config.AppConfig
import home.HomeDesktopFragment
import ui.home.HomeAppFragment
import app.listener.ItemClickListener
import adapters.ProcessAdapter
import adapter.SelectImageAdapter

class MultiActionClickListener(
    val owner: Any,
    val mode: Int,
    val view: Any?,
    val data: Any
) : View.OnClickListener {

    /**
     * The parameter shadows the view property, so branches read the constructor value through
     * this.view.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = owner as Activity
                val loadingDialog = data as BottomSheetDialog
                // The legacy read and write permissions are requested on every API level,
                // including 30 and above.
                val permissions = mutableListOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                // Android 11+ needs the all-files access screen in addition to the runtime request
                if (Build.VERSION.SDK_INT >= 30) {
                    // Only when all-files access is missing does the settings screen open; the
                    // runtime request below still follows in the same click.
                    if (!Environment.isExternalStorageManager()) {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)
                        AppConfig.isResumeEnabled = false
                    }
                }
                // Request code 1 is the value the activity's permission-result callback receives
                // for this request.
                ActivityCompat.requestPermissions(
                    activity,
                    permissions.toTypedArray(),
                    1
                )
                // Set before any permission result arrives, whether or not access is granted.
                SPUtils.getInstance().put("IS_GO_GARBAGE_ACTIVITY", true)
                (this.view as FrameLayout?)?.postDelayed(a_2(activity, loadingDialog, 12), 500)
            }

            1 -> {
                val fragment = owner as HomeAppFragment
                val popupWindow = this.view as PopupWindow
                val appInfo = data as AppInfo
                // context is null when the fragment is detached; then nothing launches, but the
                // popup is still dismissed.
                fragment.context?.let {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" scheme with the app's package name points the details screen
                    // at that one app.
                    intent.setData(Uri.fromParts("package", appInfo.packageName, null))
                    it.startActivity(intent)
                    AppConfig.isResumeEnabled = false
                }
                popupWindow.dismiss()
            }

            2 -> {
                // Same steps as mode 1, but the owner is HomeDesktopFragment.
                val fragment = owner as HomeDesktopFragment
                val popupWindow = this.view as PopupWindow
                val appInfo = data as AppInfo
                fragment.context?.let {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(android.net.Uri.fromParts("package", appInfo.packageName, null))
                    it.startActivity(intent)
                    AppConfig.isResumeEnabled = false
                }
                popupWindow.dismiss()
            }

            3 -> {
                // Roles are swapped in this mode: view holds the activity and owner holds the
                // dialog.
                val activity = this.view as DetailsActivity
                val params = data as Map<String, Boolean>
                (owner as AlertDialog).dismiss()
                // Logged after the dialog closes and before the ad request.
                MyAnalyticsHelper.logEvent("RV_Button_Click")

                AdsHelper.showRewardedAd(
                    activity, CacheConfig(
                        false,
                        activity,
                        params
                    )
                )
            }

            4 -> {
                // Modes 4 and 6 have identical bodies; mode 5 does the same with an explicit null
                // check.
                val adapter = owner as SelectImageAdapter
                val imageView = this.view as ImageView
                // adapterPosition is read at click time, so it reflects the item's current place;
                // it is -1 if the holder is no longer bound.
                val holder = data as BaseViewHolder
                (adapter.itemClickListener as ItemClickListener?)?.onItemClick(adapter, imageView, holder.adapterPosition)
            }

            5 -> {
                val adapter = owner as SelectImageAdapter
                val imageView = this.view as ImageView
                val holder = data as BaseViewHolder
                val itemClickListener = adapter.itemClickListener as ItemClickListener?
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(
                        adapter,
                        imageView,
                        holder.adapterPosition
                    )
                }
            }

            6 -> {
                val adapter = owner as SelectImageAdapter
                val imageView = this.view as ImageView
                val holder = data as BaseViewHolder
                (adapter.itemClickListener as ItemClickListener?)?.onItemClick(adapter, imageView, holder.adapterPosition)
            }

            else -> {
                // Any mode outside 0 to 6 lands here, expecting a ProcessAdapter and its stop
                // TextView.
                val adapter = owner as ProcessAdapter
                val stopView = this.view as TextView
                val holder = data as BaseViewHolder
                // Nothing happens when the adapter has no listener.
                adapter.listener?.onItemClick(
                    adapter,
                    stopView,
                    holder.adapterPosition
                )
            }
        }
    }
}
