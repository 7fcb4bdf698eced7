/*
 * Feeds the app drawer's RecyclerView from a private list that updateAppList replaces wholesale
 * after diffing it against the old contents. Each bound row gets a tap listener built from the
 * adapter and the item. It also gets a long-press listener that builds a fresh popup under the
 * row. The popup's info entry is wired to the HomeAppFragment hosting the row, and its uninstall
 * entry dismisses the popup before calling onItemDelete.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.media.ActionClickListener
import app.model.AppInfo
import app.ui.MultiActionClickListener
import app.util2.AppDiffCallback
import com.privelor.launcherhsdprosdio.R
import ui.home.HomeAppFragment

/**
 * The app drawer's grid. A tap calls [onItemClick]; a long press opens a popup with the app's
 * details screen and [onItemDelete].
 */
class AppListAdapter(
    val onItemClick: (AppInfo) -> Unit,
    val onItemDelete: (AppInfo) -> Unit
) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    private val items = ArrayList<AppInfo>()

    /** Shows [list]; only the rows that changed are redrawn. */
    fun updateAppList(list: List<AppInfo>) {
        // The diff is computed before items changes but dispatched only after the new contents are
        // in place, so getItemCount already reports the new size when RecyclerView reacts to the
        // notifications.
        val result = DiffUtil.calculateDiff(AppDiffCallback(ArrayList(items), list))
        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_default, parent, false))
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // Position indexes items directly, so it must come from RecyclerView after the latest
        // dispatch.
        val item = items[position]
        holder.icon.setImageDrawable(item.icon)
        holder.name.text = item.name
        holder.itemView.setOnClickListener(ActionClickListener(this, item, 4))
        // Returning true consumes the long press, so the row's tap listener does not also fire.
        holder.itemView.setOnLongClickListener { view ->
            val content = LayoutInflater.from(view.context).inflate(R.layout.popup_app_menu, null)
            // A new popup is built on every long press; the last argument makes it focusable.
            val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Fails if the row is not hosted by a HomeAppFragment.
            val fragment = FragmentManager.findFragment<HomeAppFragment>(view)
            content.findViewById<View>(R.id.app_info).setOnClickListener(MultiActionClickListener(fragment, 1, popup, item))
            content.findViewById<View>(R.id.app_uninstall).setOnClickListener {
                popup.dismiss()
                onItemDelete(item)
            }
            popup.showAsDropDown(view)
            true
        }
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.item_iv_icon)
        val name: TextView = view.findViewById(R.id.item_tv_name)
    }
}
