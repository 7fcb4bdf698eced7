// Stands in for the Moloco SDK internal VAST tracker o2_2 (a: fires tracking URLs, b: its coroutine scope).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class o2_2 {
    @JvmField
    var b: CoroutineScope = MainScope()

    open fun a(urls: List<String>, model: e0_2?, errorCode: Any?, extra: Any?) {
    }
}
