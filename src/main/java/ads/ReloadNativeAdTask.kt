package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** Holds a loaded ad until app.task.BackgroundTask kind 4 shows it on the activity it is given. */
class ReloadNativeAdTask(@JvmField val ad: InterstitialAd)
