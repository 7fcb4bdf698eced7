// Stands in for the Moloco SDK internal ad callbacks e1_2: x is set once the ad may be closed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class e1_2 {
    @JvmField
    val x: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
