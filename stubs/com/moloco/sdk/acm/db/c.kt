// Stands in for the Moloco SDK internal analytics event row c (a: its id).
package com.moloco.sdk.acm.db

data class c(
    @JvmField val a: Long,
    @JvmField val b: String?,
    @JvmField val c: Long,
    @JvmField val d: d_2,
    @JvmField val e: Long?,
    @JvmField val f: List<String>
)
