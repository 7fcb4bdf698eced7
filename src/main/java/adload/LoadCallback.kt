package adload

/** Told that a keyed load finished. */
interface LoadCallback {
    fun onAdLoaded()
}
