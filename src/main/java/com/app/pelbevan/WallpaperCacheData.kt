/*
 * Holds one page of wallpaper records as key-value maps, with the page number defaulting to -1.
 */
package com.app.pelbevan

import androidx.annotation.Keep

@Keep
data class WallpaperCacheData(
    var data: List<Map<String, Any>> = mutableListOf(),
    var page: Int = -1
) {
    override fun toString(): String {
        return "WallpaperCacheData(data=$data, page=$page)"
    }
}
