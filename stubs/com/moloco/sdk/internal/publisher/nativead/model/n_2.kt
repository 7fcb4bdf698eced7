// Stands in for the Moloco SDK internal prepared asset bundle n_2, keyed by asset id, plus the errors of optional assets.
package com.moloco.sdk.internal.publisher.nativead.model

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.f

class n_2(
    @JvmField val a: Map<Int, i_2>,
    @JvmField val b: Map<Int, j_2>,
    @JvmField val c: Map<Int, k_2>,
    @JvmField val d: Map<Int, l_2>,
    @JvmField val e: List<Pair<e, f>>
)
