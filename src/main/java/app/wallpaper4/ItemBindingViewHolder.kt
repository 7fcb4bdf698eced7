/*
 * RecyclerView holder that keeps the inflated HomeGuideTipBinding so adapters can reach its views.
 */
package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView

class ItemBindingViewHolder(val binding: HomeGuideTipBinding) : RecyclerView.ViewHolder(binding.root)
