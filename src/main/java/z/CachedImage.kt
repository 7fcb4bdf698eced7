package z

import android.graphics.Bitmap

/** A bitmap held by a memory cache, with the extras stored beside it. */
class CachedImage(val bitmap: Bitmap, val extras: Map<*, *>)
