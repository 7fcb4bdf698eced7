package app.adtype

/** The SCAR ad format asked for; the ordinal picks the signal (0 interstitial, 1 rewarded, 2 banner). */
enum class AdLoadRequest {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
