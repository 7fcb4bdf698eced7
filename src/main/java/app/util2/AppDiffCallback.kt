/*
 * Compares two AppInfo list snapshots for DiffUtil: rows match when their packageName is equal,
 * and a matched row counts as unchanged only when the whole AppInfo objects are equal.
 */
package app.util2

import androidx.recyclerview.widget.DiffUtil
import app.model.AppInfo

class AppDiffCallback(private val oldList: List<AppInfo>, private val newList: List<AppInfo>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * A row whose package stays the same but whose other fields differ is reported as a change,
     * not as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
