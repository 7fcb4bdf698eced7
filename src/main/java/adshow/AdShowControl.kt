package adshow

/** Whether launcher-entrance ads may show now. Nothing in the app turns it off. */
object AdShowControl {
    @JvmField
    var adShown = true

    val isShowAd: Boolean
        get() = adShown
}
