// Stands in for the Moloco SDK ad-renderer listener (destroy releases the renderer).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface RenderEventListener {
    fun destroy()
}
