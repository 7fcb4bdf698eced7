// Stands in for the Moloco SDK internal media source h_2 (its singleton n).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class h_2 {
    companion object {
        @JvmField
        val n = h_2()
    }
}
