// Stands in for the Moloco SDK internal u1_2: the show-listener adapter that wraps the publisher's AdShowListener with the trackers.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.n_2
import com.moloco.sdk.internal.o0_2
import com.moloco.sdk.internal.services.q
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2

class u1_2(
    @JvmField val a: AdShowListener?,
    @JvmField val b: q,
    @JvmField val c: i_2,
    @JvmField val d: () -> Any?,
    @JvmField val e: () -> Any?,
    @JvmField val f: o0_2,
    @JvmField val g: n_2,
    @JvmField val h: AdFormatType
)
