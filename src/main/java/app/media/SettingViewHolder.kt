/*
 * Holds the title, icon and badge views of one setting row, looked up once when the holder is
 * created so binding does not search the layout again.
 */
package app.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privelor.launcherhsdprosdio.R

/**
 * 自定义ViewHolder类，对列表项布局中的控件进行初始化。
 */
class SettingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.title)
    val iconView: ImageView= itemView.findViewById(R.id.icon)
    val badgeView: TextView = itemView.findViewById(R.id.badgeView)

}
