package adapter

import app.listener.ItemClickListener
import app.util.AdRenderUtils
import app.util2.ByteSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.scan.model.GarbageModel

/**
 * One cleaner section's rows (kind 0 junk files, 1 residual APKs, 2 app caches): icon, name, size
 * and a check mark for [GarbageModel.selectState]. A tap on a row goes to [listener].
 */
class GarbageAdapter(val kind: Int) : BaseQuickAdapter(R.layout.item_garbage) {

    var listener: ItemClickListener?
        get() = onItemClickListener
        set(value) { onItemClickListener = value }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val model = item as GarbageModel
        if (model.icon != null) {
            holder.setImageDrawable(R.id.garbage_icon, model.icon)
        } else {
            holder.getView<android.widget.ImageView>(R.id.garbage_icon).setImageResource(R.drawable.ic_more_vertical)
        }
        holder.setText(R.id.garbage_name, model.name)
        holder.setText(R.id.garbage_size, AdRenderUtils.formatBytes(ByteSize(model.size), context))
        holder.getView<android.widget.ImageView>(R.id.garbage_check).setImageResource(
            if (model.selectState == 1) R.drawable.ic_check_circle else R.drawable.ic_check_circle_outline
        )
    }
}
