// Stands in for the Moloco SDK internal bid-token provider h_2 (b: its token).
package com.moloco.sdk.internal.services.bidtoken

class h_2 {
    @JvmField
    var b: String? = null
}
