/*
 * The networks an ad can come from, stored as an ad's platformName.
 */
package com.privelor.ad_library.libbase_admob.adsheader

enum class AdSource {
    OTHER, ADMOB, MAX, BIGO, MTG, TOPON, LEVEL_PLAY, H5AD
}
