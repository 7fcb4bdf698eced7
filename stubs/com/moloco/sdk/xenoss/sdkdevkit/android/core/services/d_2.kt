// Stands in for the Moloco SDK internal clickable button d_2: its type a, position b and size c.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d_2(@JvmField val a: Any?, @JvmField val b: g, @JvmField val c: h_2)
