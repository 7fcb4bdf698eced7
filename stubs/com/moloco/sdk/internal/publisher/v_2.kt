// Stands in for the Moloco SDK internal publisher.v_2: the ad loader of one ad unit.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.b_2
import com.moloco.sdk.publisher.AdFormatType
import kotlinx.coroutines.CoroutineScope

class v_2(
    @JvmField val a: CoroutineScope,
    @JvmField val b: (Any?) -> Any?,
    @JvmField val c: String,
    @JvmField val d: (Any?) -> Any?,
    @JvmField val e: b_2,
    @JvmField val f: v0_2,
    @JvmField val g: AdFormatType
)
