// Stands in for the Moloco SDK internal countdown-button composable body k_2 (the SDK is not served): it only holds what it was built with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class k_2(
    val alignment: Any?, val padding: Any?, val buttonType: Any?, val changed: Int, val afterCountdownButtonPart: Any?,
    val prog: Any?, val maxWaitMillis: Long, val animateMillis: Long, val afterAnimateMillis: Long, val closeBtnRatio: Any?
)
