package u

import com.bumptech.glide.disklrucache.DiskLruCache

/** A read view of one committed disk-cache entry. */
class CachedSnapshot(val snapshot: DiskLruCache.Value)
