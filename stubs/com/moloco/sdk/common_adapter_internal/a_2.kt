// Stands in for the Moloco SDK internal screen data a_2: width dp/px, height dp/px, density, density dpi.
package com.moloco.sdk.common_adapter_internal

data class a_2(
    @JvmField val a: Float,
    @JvmField val b: Int,
    @JvmField val c: Float,
    @JvmField val d: Int,
    @JvmField val e: Float,
    @JvmField val f: Int
)
