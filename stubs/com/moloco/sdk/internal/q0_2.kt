// Stands in for the Moloco SDK internal q0_2: holds the lazily made SDK event URL tracker o0_2 in a.
package com.moloco.sdk.internal

object q0_2 {
    @JvmField
    val a: Lazy<o0_2> = lazy { object : o0_2 {} }
}
