// Stands in for the Moloco SDK internal media source c (its singleton n).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class c {
    companion object {
        @JvmField
        val n = c()
    }
}
