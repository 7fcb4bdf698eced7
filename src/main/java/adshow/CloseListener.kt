package adshow

/** Told that an ad (or the decision to show none) is over. */
fun interface CloseListener {
    fun onClose()
}
