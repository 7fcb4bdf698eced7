/*
 * Reports an ad as expired only when the argument, cast to AdBase, has isExpired set; null yields
 * false.
 */
package ads.interstitial

import com.privelor.ad_library.libbase_admob.adsheader.AdBase

class ExpiredAdPredicate : Function1<Any?, Boolean> {
    companion object{
        val instance = ExpiredAdPredicate()
    }

    override fun invoke(p1: Any?): Boolean {
        return (p1 as AdBase?)?.isExpired ?: false
    }
}
