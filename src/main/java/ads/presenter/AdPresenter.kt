package ads.presenter

/** Holds the listener told when an ad presentation completes. */
class AdPresenter {
    @JvmField
    var listener: Listener? = null

    fun interface Listener {
        fun onComplete()
    }
}
