// Stands in for the Moloco SDK internal click-URL job n2_2 launched in the tracker's scope.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
import kotlinx.coroutines.CoroutineScope

class n2_2(
    @JvmField val urls: List<String>,
    @JvmField val service: i_2,
    @JvmField val position: g,
    @JvmField val tracker: o2_2,
    @JvmField val renderedButtons: ArrayList<List<Int>>,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
