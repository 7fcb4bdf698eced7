// Stands in for the Moloco SDK's public ad info MolocoAd: the ad unit it belongs to.
package com.moloco.sdk.publisher

class MolocoAd(@JvmField val adUnitId: String)
