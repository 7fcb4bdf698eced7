package wallpaper.list

import androidx.recyclerview.widget.GridLayoutManager

/** Two wallpapers a row; a row that is not a wallpaper (the load-more footer) spans both columns. */
class ImageSpanSizeLookup(private val fragment: ImageListFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position < (fragment.adapter?.data?.size ?: 0)) 1 else 2
}
