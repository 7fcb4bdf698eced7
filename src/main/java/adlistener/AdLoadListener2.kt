package adlistener

/** Told whether an ad load succeeded. */
fun interface AdLoadListener2 {
    fun onResult(loaded: Boolean)
}
