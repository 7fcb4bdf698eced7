// Stands in for the Moloco SDK internal position g (x, y in dp).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class g(@JvmField val a: Float, @JvmField val b: Float)
