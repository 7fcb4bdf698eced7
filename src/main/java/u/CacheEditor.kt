package u

import com.bumptech.glide.disklrucache.DiskLruCache

/** An open disk-cache edit: the cache, the entry being written and its editor. */
class CacheEditor(val cache: DiskLruCache, val entry: Entry, private val editor: DiskLruCache.Editor) {
    class Entry(val key: String)

    /** Commits the edit on success, else drops it. */
    fun complete(success: Boolean) {
        if (success) editor.commit() else editor.abort()
    }
}
