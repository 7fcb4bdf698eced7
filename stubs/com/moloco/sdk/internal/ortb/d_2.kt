// Stands in for the Moloco SDK internal ortb.d_2: holds the lazily made bid response parser b_2 in a.
package com.moloco.sdk.internal.ortb

object d_2 {
    @JvmField
    val a: Lazy<b_2> = lazy { object : b_2 {} }
}
