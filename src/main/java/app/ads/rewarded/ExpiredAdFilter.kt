package app.ads.rewarded

import com.privelor.ad_library.libbase_admob.adsheader.AdBase

/// Matches ads that are present and expired.
object ExpiredAdFilter : (AdBase?) -> Boolean {
    override fun invoke(ad: AdBase?): Boolean {
        return ad?.isExpired == true
    }
}
