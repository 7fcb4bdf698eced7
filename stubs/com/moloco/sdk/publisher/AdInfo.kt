// Stands in for the Moloco SDK's createAdInfo: the MolocoAd for an ad unit.
package com.moloco.sdk.publisher

fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
