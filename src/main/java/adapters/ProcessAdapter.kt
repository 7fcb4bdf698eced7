package adapters

import android.content.pm.PackageInfo
import app.launcher.AppsManager
import app.listener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privelor.launcherhsdprosdio.R

/** The process manager's rows: one installed app (PackageInfo) with its icon and label. A tap goes to [listener]. */
class ProcessAdapter : BaseQuickAdapter(R.layout.item_process) {

    var listener: ItemClickListener?
        get() = onItemClickListener
        set(value) { onItemClickListener = value }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val info = item as PackageInfo
        holder.setImageDrawable(R.id.process_icon, AppsManager.getAppIcon(context, info))
        holder.setText(R.id.process_name, AppsManager.getAppLabel(context, info))
    }

    /** This app itself is never offered for stopping. */
    fun isWhitelisted(info: PackageInfo): Boolean = info.packageName == context.packageName
}
