// Stands in for the Moloco SDK internal p_2: holds the lazily made burl tracker n_2 in a.
package com.moloco.sdk.internal

object p_2 {
    @JvmField
    val a: Lazy<n_2> = lazy { object : n_2 {} }
}
