package z

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The weak-reference bitmap cache that takes what the strong cache does not keep. */
interface WeakBitmapCache {
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)

    fun get(key: MemoryCache.Key): CachedImage?

    fun trimMemory(level: Int)
}
