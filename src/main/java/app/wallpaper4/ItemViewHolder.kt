/*
 * Holds an ImageTextRowBinding so adapters can reach the row's views.
 */
package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView
import app.pelbevan.databinding.ImageTextRowBinding

class ItemViewHolder(val binding: ImageTextRowBinding) : RecyclerView.ViewHolder(binding.root) {

}
