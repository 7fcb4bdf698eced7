/*
 * The formats an ad can be tagged with; the rewarded loaders set REWARDED.
 */
package com.privelor.ad_library.libbase_admob.adsheader

enum class AdFormat {
    BANNER, BANNER_COLLAPSIBLE, INTERSTITIAL, NATIVE, REWARDED, SPLASH
}
