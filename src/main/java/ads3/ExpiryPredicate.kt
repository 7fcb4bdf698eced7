/*
 * A Kotlin function object that acts as a predicate over ads and returns true for expired ones.
 */
package ads3

import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import kotlin.jvm.internal.Lambda

/** Matches a non-null ad that has expired. */
class ExpiryPredicate(arity: Int) : Lambda<Boolean>(arity), (AdBase?) -> Boolean {

    override fun invoke(base: AdBase?): Boolean {
        return base != null && base.isExpired
    }

    companion object {
        /**
         * Shared instance; the class holds no state.
         */
        @JvmField
        val instance = ExpiryPredicate(1)
    }
}
