// Stands in for the Moloco SDK internal size h_2 (width, height in dp).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class h_2(@JvmField val a: Float, @JvmField val b: Float)
