/* Stand-in for Moloco's GestureTracker (the Moloco SDK is not served): only the members this app calls (its construction on a pointer-input scope). */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch

import androidx.compose.ui.input.pointer.PointerInputScope

class GestureTracker(val scope: PointerInputScope)
