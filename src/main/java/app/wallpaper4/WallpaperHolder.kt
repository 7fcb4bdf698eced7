/*
 * RecyclerView view holder that keeps a CardBinding, using its root as the item view.
 */
package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView

class WallpaperHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
