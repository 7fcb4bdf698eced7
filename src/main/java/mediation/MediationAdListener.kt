package mediation

/** Mediation-adapter side listener of a wrapped AdMob full-screen ad. */
interface MediationAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(code: Int, message: String)
    fun onAdOpened()
    fun onAdImpression()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailedToShow(code: Int, message: String)
}
