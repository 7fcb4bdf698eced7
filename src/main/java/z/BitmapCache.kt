package z

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The strong bitmap memory cache of the image loader. */
interface BitmapCache {
    fun get(key: MemoryCache.Key): CachedImage?

    fun put2(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>)

    fun trimMemory(level: Int)
}
