// Stands in for the Moloco SDK internal back-press handler b_2 of a VAST ad.
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2

class b_2(@JvmField val ad: a_2) : () -> Unit {
    override fun invoke() {
    }
}
