/*
 * Holds one network-by-network bidding setup: app ids or keys and per-format lists of unit ids for
 * several ad networks, plus an expiry value and a logging switch. Every property has a default, so
 * the class can be built with no arguments, and an omitted field comes out as an empty string or a
 * fresh empty list. The lists are mutable, so their contents can change after construction even
 * though each reference is val. The mtg unit lists hold AdUnit objects rather than plain strings.
 */
package unnamed

import androidx.annotation.Keep

/**
 * Keeps the class and its property names as written under R8 or ProGuard shrinking. The generated
 * copy() is shallow, so a copied instance shares the same list objects as the original.
 */
@Keep
data class HeadBiddingConfig(
    val intro: String = "",
    val max_app_key: String = "",
    val max_interstitial_units: MutableList<String> = arrayListOf<String>(),
    val max_splash_units: MutableList<String> = arrayListOf<String>(),
    val max_rewarded_units: MutableList<String> = arrayListOf<String>(),
    val admob_app_id: String = "",
    val admob_interstitial_units: MutableList<String> = arrayListOf<String>(),
    val admob_splash_units: MutableList<String> = arrayListOf<String>(),
    val admob_rewarded_units: MutableList<String> = arrayListOf<String>(),
    val admob_banner_units: MutableList<String> = arrayListOf<String>(),
    val admob_banner_collapsible_units: MutableList<String> = arrayListOf<String>(),
    val admob_native_units: MutableList<String> = arrayListOf<String>(),
    val bigo_app_id: String = "",
    val bigo_interstitial_units:  MutableList<String> = arrayListOf<String>(),
    val bigo_splash_units:  MutableList<String> = arrayListOf<String>(),
    val bigo_rewarded_units:  MutableList<String> = arrayListOf<String>(),
    val mtg_app_id: String = "",
    val mtg_app_key: String = "",
    val mtg_interstitial_units:MutableList<AdUnit> = arrayListOf<AdUnit>(),
    val mtg_splash_units: MutableList<AdUnit> = arrayListOf<AdUnit>(),
    val mtg_rewarded_units:MutableList<AdUnit> = arrayListOf<AdUnit>(),
    val topon_app_id:String = "",
    val topon_app_key:String = "",
    val topon_interstitial_units:MutableList<String> = arrayListOf<String>(),
    val topon_splash_units:MutableList<String> = arrayListOf<String>(),
    val topon_rewarded_units:MutableList<String> = arrayListOf<String>(),
    val levelplay_app_key: String = "",
    val levelplay_interstitial_units:MutableList<String> = arrayListOf(),
    val levelplay_rewarded_units:MutableList<String> = arrayListOf(),
    val pangle_app_id:String = "",
    val pangle_splash_units:MutableList<String> = arrayListOf<String>(),
    val pangle_interstitial_units:MutableList<String> = arrayListOf<String>(),
    val pangle_rewarded_units:MutableList<String> = arrayListOf<String>(),
    val ad_expire_in_sec:Int = 6*1000,

    val log_enable:Boolean = false
)
