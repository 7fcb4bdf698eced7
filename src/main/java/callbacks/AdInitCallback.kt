package callbacks

/** Told that an ad SDK finished initialising: runs the loads that wait for it. */
fun interface AdInitCallback {
    fun loadAdsForVariant()
}
