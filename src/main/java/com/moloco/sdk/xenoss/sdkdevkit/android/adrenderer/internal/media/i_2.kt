package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.Context

/**
 * Process-wide holder ([b]) of the app context, created once by the theme apply flow before the
 * installed Unity themes are read.
 */
class i_2(@JvmField val context: Context, @JvmField val kind: Int = 1) {
    companion object {
        @JvmField
        var b: i_2? = null
    }
}
